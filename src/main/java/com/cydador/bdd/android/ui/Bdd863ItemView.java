/*
 * Renders one daily-item row. The icon and time text depend on the item's app code: a due time or
 * due date for one code, a start-to-end range for the others. The row also shows the subject and a
 * domain label. A second label comes from the buddy's display name or from the group's tenant
 * name. Text style switches when the item is overdue. The DAOs, the setting and the view fields
 * are filled by Bdd863ItemView_, which injects the dependencies, calls afterInject, and binds the
 * views after inflation. bindDataToUI must run only after both of those steps.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.imageloader.svg.BddSVGImageView;
import com.cydador.bdd.android.util.DisplayMyDailyData;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;

public class Bdd863ItemView extends RelativeLayout {
    Context context;
    protected GroupDao groupDao;
    protected BddSVGImageView img_icon;
    protected TextView tv_domainname;
    protected TextView tv_ebotitle;
    protected TextView tv_groupname;
    protected TextView tv_time;
    protected BuddyDao buddyDao;

    protected SkyMobileSetting setting;
    /**
     * Current domain id, captured once in afterInject and used for every display-name lookup.
     */
    private String did;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    /**
     * SVG sources are built once per row, tinted white, and reused on every bind.
     */
    private final AppIconSVGSource bdtSvgSource;
    private final AppIconSVGSource evtSvgSource;
    private final AppIconSVGSource bdpSvgSource;

    public Bdd863ItemView(Context context) {
        super(context);
        this.context = context;
        bdtSvgSource = AppIconSVGSource.fromColorRes(context, "bdt", R.color.white);
        evtSvgSource = AppIconSVGSource.fromColorRes(context, "evt", R.color.white);
        bdpSvgSource = AppIconSVGSource.fromColorRes(context, "bdp", R.color.white);
    }

    /**
     * Requires setting to be injected first; Bdd863ItemView_.init_ assigns it before calling this.
     */
    protected void afterInject() {
        did = setting.getCurrentDomainId();
    }

    public void bindDataToUI(DisplayMyDailyData displayMyDailyData, boolean showDueDate) {
        // A null item returns without touching the views, so a recycled row keeps its previous
        // content.
        if (null == displayMyDailyData) {
            return;
        }
        // appCode must be non-null, because equals is called on it. Any code other than the two
        // checked falls through to the bdp icon.
        if (displayMyDailyData.appCode.equals("bdt")) {
            BDDImageLoader.loadPhoto(img_icon, bdtSvgSource);
            // A due time always wins and uses TIME_FORMAT_2. A due date alone is shown with
            // TIME_FORMAT_4 only when showDueDate is true. INVISIBLE, rather than GONE, keeps the
            // row layout stable.
            if (null == displayMyDailyData.dueTime) { //no dueTime
                if (null != displayMyDailyData.dueDate) {
                    if (showDueDate) {
                        tv_time.setText(DateUtil.getFormatedTime(context, displayMyDailyData.dueDate, DateUtil.TIME_FORMAT_4));
                        tv_time.setVisibility(VISIBLE);
                    } else {
                        tv_time.setVisibility(INVISIBLE);
                    }
                } else {
                    tv_time.setVisibility(INVISIBLE);
                }
            } else {
                tv_time.setText(DateUtil.getFormatedTime(context, displayMyDailyData.dueTime, DateUtil.TIME_FORMAT_2));
                tv_time.setVisibility(VISIBLE);
            }
        } else if (displayMyDailyData.appCode.equals("evt")) {
            BDDImageLoader.loadPhoto(img_icon, evtSvgSource);
            // The duration text needs both start and end times; with either missing, the time is
            // hidden.
            if (displayMyDailyData.startTime != null && displayMyDailyData.endTime != null) {
                tv_time.setText(DateUtil.getFormatedDueTime(context, displayMyDailyData.startTime, displayMyDailyData.endTime, DateUtil.DURATION_FORMAT_1));
                tv_time.setVisibility(VISIBLE);
            } else {
                tv_time.setVisibility(INVISIBLE);
            }
        } else {
            BDDImageLoader.loadPhoto(img_icon, bdpSvgSource);
            if (displayMyDailyData.startTime != null && displayMyDailyData.endTime != null) {
                tv_time.setText(DateUtil.getFormatedDueTime(context, displayMyDailyData.startTime, displayMyDailyData.endTime, DateUtil.DURATION_FORMAT_1));
                tv_time.setVisibility(VISIBLE);
            } else {
                tv_time.setVisibility(INVISIBLE);
            }
        }
        // A null subject leaves the title from an earlier bind in place.
        if (null != displayMyDailyData.subject) {
            tv_ebotitle.setText(displayMyDailyData.subject);
        }

        // A null tid leaves the domain label unchanged. Both format strings receive domainName and
        // differ only in the resource chosen by isMySelf.
        if (null != displayMyDailyData.tid) {
            if (displayMyDailyData.isMySelf) {
                tv_domainname.setText(getContext().getString(R.string.bdd_system_common_txt_domainName,
                        displayMyDailyData.domainName));
            } else {
                tv_domainname.setText(getContext().getString(R.string.bdd_system_common_txt_groupName,
                        displayMyDailyData.domainName));
            }
        }

        if (displayMyDailyData.isMySelf) {
            tv_groupname.setText("");
        } else {
            try {
                // For other users' items the group label starts as the buddy display name, falling
                // back to the group's tenant name.
                Buddy buddy = buddyDao.queryFullBuddyByTid(displayMyDailyData.tid);
                if (null == buddy) {
                    String domainName = "";
                    // queryMyGroup runs twice with the same arguments, once to check for null and
                    // once to read the tenant name.
                    if (null == groupDao.queryMyGroup(displayMyDailyData.did, displayMyDailyData.tid)) {
                        domainName = "";
                    } else {
                        domainName = groupDao.queryMyGroup(displayMyDailyData.did, displayMyDailyData.tid).getTenantName();
                    }
                    if (!StringUtil.isEmpty(domainName)) {
                        // The tenant name is shown only when it differs from the domain name
                        // already on screen. For example, "Sales" under domain "Sales" leaves the
                        // label blank.
                        if (domainName.equals(displayMyDailyData.domainName)) {
                            tv_groupname.setText("");
                        } else {
                            tv_groupname.setText(domainName);
                        }
                    } else {
                        tv_groupname.setText("");
                    }
                } else {
                    String displayName = displayNameRetriever.obtainUserDisplayName(buddy.buddyUserUid, did,
                            "A1228");
                    // An empty display name leaves whatever the label held before.
                    if (!StringUtil.isEmpty(displayName)) {
                        tv_groupname.setText(displayName);
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // The style is set on every bind, so a recycled row drops the overdue look when it no
        // longer applies.
        if (displayMyDailyData.isOverDue) {
            // Update screen display (overDue)
            tv_time.setTextAppearance(context, R.style.myupcoming_body_overdue);
        } else {
            tv_time.setTextAppearance(context, R.style.myupcoming_body_dark);
        }
    }
}
