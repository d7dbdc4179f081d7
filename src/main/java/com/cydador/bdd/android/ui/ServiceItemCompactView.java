package com.cydador.bdd.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.data.TaskStatusEnum;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.lnk.android.data.LinkEbo;
import com.cydador.acc.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.cydador.bdd.android.util.Utils;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventStatusEnum;
import com.cydador.evt.android.data.ReplyTypeEnum;
import com.cydador.evt.android.ui.DateTimeToString;
import com.cydador.nts.android.data.PostEbo;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceItemCompactView<T extends WallActivityIntf> extends FrameLayout {

    private static final Logger logger = LoggerFactory.getLogger(ServiceItemCompactView.class);

    protected Context context;
    protected String did;
    protected String mTid;
    
    protected boolean isEvt;
    protected boolean isBdt;
    protected boolean isBbs;
    protected boolean isNote;
    protected boolean isMyWall;
    public boolean isMySelf;

    protected TextView serviceName;
    protected TextView serviceTitle;
    protected TextView userName;
    protected TextView updateTime;
    protected TextView serviceDate;
    protected TextView tenantNameView;
    protected TextView tenantNameEndView;
    protected ImageView pinView;

    protected View serviceDivider;

    protected T currentData;
    protected LayoutInflater layoutInflater;
    protected InputMethodManager imm;

    protected CoreApplication app;
    protected SkyMobileSetting settings;
    protected DisplayUtil mDisplayUtil;
    protected BuddyDao mBuddyDao;
    protected BuddyAccountManager bam;
    protected GroupDao groupDao;
    protected PaidLockUtil paidLockUtil;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    public ServiceItemCompactView(Context context) {
        this(context, null);
    }

    public ServiceItemCompactView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceItemCompactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initView();
    }

    /**
     * The layout is inflated into this FrameLayout itself, which makes this view the parent of its
     * contents.
     */
    private void initView() {
        inflate(getContext(), R.layout.service_item_compact_view, this);
    }

    protected void afterViews() {

    }

    /**
     * settings must be injected before this runs; did is read here and reused for buddy names and
     * photo URLs.
     */
    protected void afterInject() {
        did = settings.getCurrentDomainId();
    }

    /**
     * A null data argument leaves the view exactly as the last bind left it. The item's own tid
     * wins over the tid passed in, and mTid has to be set before bindDataToUI because the lookups
     * it makes use it.
     */
    public void bind(String tid, T data) {
        if (data == null)
            return;
        currentData = data;
        // isMySelf is computed from the item id and tenant name, not from mTid, so this call can
        // come before mTid is set.
        isFromMySelf();
        if (StringUtil.isNonEmpty(currentData.getTid())) {
            mTid = currentData.getTid();
        }else{
            mTid = tid;
        }
        bindDataToUI();
    }

    /**
     * TenantTypeUtil is asked first; only when it returns null is the tenant name prefix used, and
     * when that name is also empty isMySelf keeps the value from the last bind.
     */
    protected void isFromMySelf() {
        Boolean isFromMySelf = TenantTypeUtil.isSelf(currentData.getItemId());
        if (isFromMySelf != null) {
            isMySelf = isFromMySelf;
            return;
        }
        String tenantName = currentData.getTenantName();
        if (StringUtil.isEmpty(tenantName)) {
            return;
        }
        isMySelf = tenantName.startsWith("Self-");
    }

    protected void bindDataToUI() {
        bindTitle();
        setDisplayServiceName();
        // The tenant name is shown only on my wall; otherwise tenantNameView keeps the visibility
        // given in the layout.
        if (isMyWall) {
            bindTenantName();
        }
        bindCommonInfo();
        setServiceDate();
    }

    private void bindCommonInfo() {
        boolean isFromBuddy = isFromBuddy();
        boolean isSystemUser = isSystemUser();
        boolean isFromBizGroup = isFromBizGroup();
        boolean isFromAccount = isFromAccount();
        // The biz-group check goes first, so a biz-group item is never labelled as the system user
        // even when its oid is 0.
        if (isFromBizGroup) {
            checkBizAdminBeforeShowReadInfo(isFromBuddy);
        }else if (isSystemUser) {
            bindSystemUserInfo();
        }else {
            // Buddy, account and self items show the user's display name for the domain; all
            // others show the member name inside mTid.
            setUserInfo(isFromBuddy || isFromAccount || isMySelf);
        }
        setUpdateTimestamp();
    }

    protected boolean isFromAccount(){
        Boolean isFromAccount = TenantTypeUtil.isAccount(currentData.getItemId());
        if (isFromAccount != null) {
            return isFromAccount;
        }
        return getBuddyInfo() != null;
    }

    protected boolean isFromBuddy() {
        Boolean isFromBuddy = TenantTypeUtil.isBuddy(currentData.getItemId());
        if (isFromBuddy != null) {
            return isFromBuddy;
        }
        return getBuddyInfo() != null;
    }

    protected boolean isFromBizGroup() {
        Boolean isFromBizGroup = TenantTypeUtil.isBizGroup(currentData.getItemId());
        if (isFromBizGroup != null) {
            return isFromBizGroup;
        }
        // With no answer from TenantTypeUtil the item is treated as not coming from a biz group.
        return false;
    }

    protected boolean isBizGroupAdmin() {
        DispGroupData ecgdto = getBizGroupInfo();
        return ecgdto != null
                && ecgdto.getGroupUserType() == TenantUserTypeEnum.Admin;
    }

    private boolean isSystemUser(){
        // A user oid of 0 marks the system user; a null oid never counts as one.
        return currentData.getUserOid() != null && currentData.getUserOid() == 0;
    }

    /**
     * An SQLException is printed and null is returned, so a lookup failure is handled the same way
     * as having no buddy.
     */
    protected Buddy getBuddyInfo() {
        Buddy buddy = null;
        try {
            buddy = mBuddyDao.queryFullBuddyByTid(mTid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return buddy;
    }

    protected DispGroupData getBizGroupInfo() {
        return groupDao.queryBizDispGroupData(mTid);
    }

    protected void setBizGroupInfo() {
        userName.setText(getBizGroupDisplayName(mTid));
    }

    protected String getBizGroupDisplayName (String tid) {
        return displayNameRetriever.obtainGroupName(tid);
    }

    protected void checkBizAdminBeforeShowReadInfo(boolean isBuddy) {
        setBizUserInfo(isBuddy, isBizGroupAdmin());
    }

    /**
     * A biz admin sees the author's name; any other viewer sees only the group's display name.
     */
    protected void setBizUserInfo(boolean isFromBuddy, boolean isBizAdmin) {
        logger.debug("isBizAdmin : " + isBizAdmin);
        if (isBizAdmin) {
            setUserInfo(isFromBuddy);
        } else {
            setBizGroupInfo();
        }
    }

    protected void bindSystemUserInfo(){
        final TenantMember systemUser = Utils.retrieveSystemUserInfo();
        if (systemUser != null) {
            // The name is set in a posted runnable, and the recheck inside it skips the update if
            // the view has been rebound to a non-system item in the meantime.
            userName.post(() -> {
                if (isSystemUser()) {
                    userName.setText(systemUser.dispUserNickname);
                }
            });
        }
    }

    protected void setUserInfo(boolean isFromBuddy) {
        if (currentData.getUid() != null) {
            userName.setText(getDisplayName(mTid, currentData.getUid(), isFromBuddy));
        }
    }

    /**
     * Buddy photos are fetched by uid within the current domain, member photos by uid within the
     * given tenant, and both at tiny size.
     */
    protected String getPhotoUrl(String tid, String uid, boolean isFromBuddy) {
        if (isFromBuddy) {
            return new UserPhotoSource(uid, did, ImageSizeEnum.Tiny).toUri();
        } else {
            return new MemberPhotoSource(uid, tid, ImageSizeEnum.Tiny).toUri();
        }
    }

    protected String getDisplayName(String tid, String uid) {
        return getDisplayName(tid, uid, isFromBuddy() || isFromAccount() || isMySelf);
    }

    protected String getDisplayName(String tid, String uid, boolean isFromBuddy) {
        if (isFromBuddy) {
            return displayNameRetriever.obtainUserDisplayName(uid, did, "A1180");
        } else {
            // A null tid falls back to the tid of the current item.
            String tmpTid = tid == null ? mTid : tid;
            return displayNameRetriever.obtainMemberDisplayName(tmpTid, uid, "A1181");
        }
    }

    protected void setUpdateTimestamp() {
        setTime(currentData.getUpdateTime());
    }

    protected void setTime(Date time) {
        updateTime.setText(DateUtil.getFormatedTime(getContext(), time, DateUtil.TIME_FORMAT_1));
    }

    /**
     * binding title by different service
     */
    protected void bindTitle() {
        // "bbs" and "nts" both read PostEbo. Any empty subject shows the content with its mentions
        // parsed against mTid.
        String appCode = currentData.getAppCode();
        if ("bda".equals(appCode)) {
            String subject = ((AlbumEbo) currentData).name;
            if (StringUtil.isEmpty(subject)) {
                serviceTitle.setText(MentionUtils.parserMentionStringForTextView(context,
                    ((AlbumEbo) currentData).content, mTid));
            }else {
                serviceTitle.setText(subject);
            }
        } else if ("bdp".equals(appCode)){
            String subject = ((PollEbo) currentData).subject;
            if (StringUtil.isEmpty(subject)) {
                serviceTitle.setText(MentionUtils.parserMentionStringForTextView(context,
                    ((PollEbo) currentData).content, mTid));
            }else {
                serviceTitle.setText(subject);
            }
        } else if ("bdt".equals(appCode)){
            String subject = ((TaskEbo) currentData).subject;
            if (StringUtil.isEmpty(subject)) {
                serviceTitle.setText(MentionUtils.parserMentionStringForTextView(context,
                    ((TaskEbo) currentData).content, mTid));
            }else {
                serviceTitle.setText(subject);
            }
        } else if ("evt".equals(appCode)){
            String subject = ((EventEbo) currentData).subject;
            if (StringUtil.isEmpty(subject)) {
                serviceTitle.setText(MentionUtils.parserMentionStringForTextView(context,
                    ((EventEbo) currentData).content, mTid));
            }else {
                serviceTitle.setText(subject);
            }
        } else if ("nts".equals(appCode)){
            String subject = ((PostEbo) currentData).subject;
            if (StringUtil.isEmpty(subject)) {
                serviceTitle.setText(MentionUtils.parserMentionStringForTextView(context,
                    ((PostEbo) currentData).content, mTid));
            }else {
                serviceTitle.setText(subject);
            }
        } else if ("fms".equals(appCode)){
            String subject = ((FileStorageEbo) currentData).subject;
            if (StringUtil.isEmpty(subject)) {
                serviceTitle.setText(MentionUtils.parserMentionStringForTextView(context,
                    ((FileStorageEbo) currentData).content, mTid));
            }else {
                serviceTitle.setText(subject);
            }
        } else if ("lnk".equals(appCode)){
            String subject = ((LinkEbo) currentData).subject;
            serviceTitle.setText(subject);
        }else if ("bbs".equals(appCode)){
            String subject = ((PostEbo) currentData).subject;
            if (StringUtil.isEmpty(subject)) {
                serviceTitle.setText(MentionUtils.parserMentionStringForTextView(context,
                    ((PostEbo) currentData).content, mTid));
            }else {
                serviceTitle.setText(subject);
            }
        }else {
            String subject = ((AlbumEbo) currentData).name;
            if (StringUtil.isEmpty(subject)) {
                serviceTitle.setText(MentionUtils.parserMentionStringForTextView(context,
                    ((AlbumEbo) currentData).content, mTid));
            }else {
                serviceTitle.setText(subject);
            }
        }

    }

    private void bindTenantName() {
        tenantNameView.setVisibility(VISIBLE);

        Buddy currentBuddy = getBuddyInfo();
        String tenantName = null;
        boolean bizFlag = isFromBizGroup();

        if (currentBuddy != null) {
            tenantName = String.format(" %s", getContext().getString(R.string.bdd_system_common_txt_buddyAndMe,
                displayNameRetriever.obtainUserDisplayName(currentBuddy.buddyUserUid, did, "A1182")));
        }else if (isMySelf) {
            // An empty name still reaches the "]" check below, which sends it to the else branch,
            // so the end view is hidden and the name view shows nothing.
            tenantName = "";
        }else if (bizFlag) {
            tenantName = String.format(" %s", StringUtil.decorateSubTitle(getContext().getString(R.string.bdd_system_common_txt_buddyMoment,
                getBizGroupDisplayName(mTid))));
        }else {
            DispGroupData currentGroup = getGroupInfo();
            if(currentGroup != null && currentGroup.getTenantName() != null){
                tenantName = String.format(" %s", StringUtil.decorateSubTitle(currentGroup.getTenantName()));
            }else{
                // With no group or no group name the method ends here, leaving the tenant views
                // with whatever an earlier bind wrote to them.
                return;
            }
        }
        // Only the buddy and self branches can skip decoration; a trailing "]" is split into its
        // own view so the closing bracket stays visible when the tenant name is cut short.
        if (tenantName.endsWith("]")) {
            tenantNameEndView.setVisibility(VISIBLE);
            tenantNameEndView.setText("]");
            tenantNameView.setText(tenantName.substring(0, tenantName.length()-1));
        } else {
            tenantNameEndView.setVisibility(GONE);
            tenantNameView.setText(tenantName);
        }
    }

    protected DispGroupData getGroupInfo() {
        return groupDao.queryMyDispGroupData(mTid);
    }

    private void setDisplayServiceName() {
        String appCode = currentData.getAppCode();

        int textId = 0;
        int bgId = 0;
        // switch on a String throws NullPointerException when appCode is null; unlisted codes get
        // the album label.
        switch (appCode) {
            case "bda":
                textId = R.string.bdd_system_common_svcName_sAlbum;
                bgId = R.drawable.ic_bdd740m_albumlabel;
                serviceName.setTextAppearance(context, R.style.lbda);
                break;
            case "bdp":
                textId = R.string.bdd_system_common_svcName_sPoll;
                bgId = R.drawable.ic_bdd740m_polllabel;
                serviceName.setTextAppearance(context, R.style.lbdp);
                break;
            case "bdt":
                textId = R.string.bdd_system_common_svcName_sTask;
                bgId = R.drawable.ic_bdd740m_tasklabel;
                serviceName.setTextAppearance(context, R.style.lbdt);
                // The flags passed in with setIsShow*Tag make the label INVISIBLE rather than
                // GONE, so it still takes up its space in the layout.
                serviceName.setVisibility(isBdt ? View.INVISIBLE : View.VISIBLE);
                break;
            case "evt":
                textId = R.string.bdd_system_common_svcName_sEvent;
                bgId = R.drawable.ic_bdd740m_eventlabel;
                serviceName.setTextAppearance(context, R.style.levt);
                serviceName.setVisibility(isEvt ? View.INVISIBLE : View.VISIBLE);
                break;
            case "nts":
                textId = R.string.bdd_system_common_svcName_sNote;
                bgId = R.drawable.ic_bdd740m_notelabel;
                serviceName.setTextAppearance(context, R.style.lnts);
                serviceName.setVisibility(isNote ? View.INVISIBLE : View.VISIBLE);
                break;
            case "bbs":
                textId = R.string.bdd_system_common_svcName_sBulletin;
                bgId = R.drawable.ic_bulletinlabel;
                serviceName.setTextAppearance(context, R.style.lbbs);
                serviceName.setVisibility(isBbs ? View.INVISIBLE : View.VISIBLE);
                break;
            case "fms":
                textId = R.string.bdd_system_common_svcName_sFile;
                bgId = R.drawable.ic_fms100m_filelabel;
                serviceName.setTextAppearance(context, R.style.lfms);
                break;
            case "lnk":
                textId = R.string.bdd_system_common_svcName_sLink;
                bgId = R.drawable.ic_link_label;
                serviceName.setTextAppearance(context, R.style.llnk);
                break;
            default:
                textId = R.string.bdd_system_common_svcName_sAlbum;
                bgId = R.drawable.ic_bdd740m_albumlabel;
                serviceName.setTextAppearance(context, R.style.lbda);
                break;
        }
        serviceName.setText(textId);
        serviceName.setBackgroundResource(bgId);
    }

    private void setServiceDate() {
        String appCode = currentData.getAppCode();

        if ("bdt".equals(appCode)) {
            TaskEbo currentTask = (TaskEbo) currentData;
            // The completion flag is true when the task is completed or when myPrgsStateValue
            // equals 2; a null progress value counts as not completed.
            setTaskDate(currentTask, currentTask.isCompleted
                || (currentTask.myPrgsStateValue != null && currentTask.myPrgsStateValue == 2  ? true : false));
        } else if ("evt".equals(appCode)) {
            EventEbo ebo = (EventEbo) currentData;
            bindEventDate(ebo);
            serviceDate.setVisibility(View.VISIBLE);
            serviceDivider.setVisibility(View.VISIBLE);
        } else if ("bbs".equals(appCode)) {
            PostEbo ebo = (PostEbo) currentData;
            bindBbsDate(ebo);
        } else {
            serviceDate.setVisibility(View.GONE);
            serviceDivider.setVisibility(View.GONE);
        }
    }

    private void setTaskDate(TaskEbo taskEbo, Boolean isCompleted) {
        boolean useLocalTime;
        Date dueDate;
        // With no useLocalTime flag, the task is treated as date-only and its dueDate is shown.
        if (taskEbo.useLocalTime == null) {
            dueDate = taskEbo.dueDate;
            useLocalTime = false;
        }else {
            if (taskEbo.useLocalTime) {
                dueDate = taskEbo.dueTime;
            }else {
                dueDate = taskEbo.dueDate;
            }
            useLocalTime = taskEbo.useLocalTime;
        }
        if (dueDate != null) {
            serviceDate.setVisibility(View.VISIBLE);
            serviceDivider.setVisibility(View.VISIBLE);
            serviceDate.setText(DateUtil.getFormatedTime(getContext(), dueDate, DateUtil.TIME_FORMAT_12));
            Drawable d;
            // A completed task, which includes my progress state 2, or a discarded task is drawn
            // dark regardless of how its due date stands against now.
            if (isCompleted != null && isCompleted || taskEbo.taskStatus != null && TaskStatusEnum.Discarded.equals(taskEbo.taskStatus)) {
                d = getResources().getDrawable(R.drawable.ic_walllist_time_dark);
                serviceDate.setTextAppearance(getContext(), R.style.svclist_body_dark);
            } else {
                Date now = new Date();
                int daystoNow = DateUtil.getDaystoNow(dueDate, now);
                // A local-time due date is compared with the current instant, while a date-only
                // due date is compared with a CalDate for today.
                if (dueDate.after(useLocalTime ? new Date() : new CalDate())) {
                    if (daystoNow == 0) {
                        d = getResources().getDrawable(R.drawable.ic_walllist_time_today);
                        serviceDate.setTextAppearance(getContext(), R.style.svclist_time_today);
                    }else {
                        d = getResources().getDrawable(R.drawable.ic_walllist_time_tomorrow);
                        serviceDate.setTextAppearance(getContext(), R.style.svclist_time_ongoing);
                    }
                } else {
                    // A date-only task that is due today still shows as today rather than overdue,
                    // because its due date sits at or before the CalDate it is compared with; a
                    // local-time task that has passed always shows overdue.
                    if (daystoNow == 0 && !useLocalTime) {
                        d = getResources().getDrawable(R.drawable.ic_walllist_time_today);
                        serviceDate.setTextAppearance(getContext(), R.style.svclist_time_today);
                    } else {
                        d = getResources().getDrawable(R.drawable.ic_walllist_time_overdue);
                        serviceDate.setTextAppearance(getContext(), R.style.svclist_time_overdue);
                    }
                }
            }
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            serviceDate.setCompoundDrawables(d, null, null, null);
        } else {
            serviceDate.setVisibility(View.GONE);
            serviceDivider.setVisibility(View.GONE);
        }
    }

    protected void bindEventDate(EventEbo ebo) {
        // With either time missing, the text and icon are cleared so a recycled row shows nothing
        // stale.
        if (ebo.eventStartTime !=null && ebo.eventEndTime != null) {
            serviceDate.setText(DateTimeToString.dateTimeToString(getContext(), ebo.eventStartTime, ebo.eventEndTime, DateUtil.DURATION_FORMAT_4));
            Drawable d;
            // isEnded is measured against the end time rather than the start, so an event that has
            // started but not yet finished keeps its colour.
            boolean isEnded = new Date().after(ebo.eventEndTime);
            int daystoNow = DateUtil.getDaystoNow(ebo.eventEndTime, new Date());
            // A reply of No, a discarded event or an end time already in the past makes the date
            // dark; a missing status does not count as discarded.
            if (ebo.myReplyType == ReplyTypeEnum.No || EventStatusEnum.Discarded.equals(ebo.status) || isEnded) {
                d = getResources().getDrawable(R.drawable.ic_walllist_time_dark);
                serviceDate.setTextAppearance(getContext(), R.style.svclist_body_dark);
            } else {
                // For a one-day event the colour follows the end day, today or later; for a
                // multi-day event it depends only on whether the start day is still in the future.
                if (DateUtil.isSameDay(ebo.eventStartTime, ebo.eventEndTime)) {
                    if (daystoNow == 0) {
                        d = getResources().getDrawable(R.drawable.ic_walllist_time_today);
                        serviceDate.setTextAppearance(getContext(), R.style.svclist_time_today);
                    }else {
                        d = getResources().getDrawable(R.drawable.ic_walllist_time_tomorrow);
                        serviceDate.setTextAppearance(getContext(), R.style.svclist_time_ongoing);
                    }
                }else {
                    if (new CalDate(ebo.eventStartTime).after(new CalDate())) {
                        d = getResources().getDrawable(R.drawable.ic_walllist_time_tomorrow);
                        serviceDate.setTextAppearance(getContext(), R.style.svclist_time_ongoing);
                    }else {
                        d = getResources().getDrawable(R.drawable.ic_walllist_time_today);
                        serviceDate.setTextAppearance(getContext(), R.style.svclist_time_today);
                    }
                }
            }
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            serviceDate.setCompoundDrawables(d, null, null, null);
        } else {
            serviceDate.setText("");
            serviceDate.setCompoundDrawables(null, null, null, null);
        }
    }


    private void bindBbsDate(PostEbo ebo) {
        CalDate endDate = ebo.endDate;
        // An empty endDate hides both the date and its divider.
        if (StringUtil.isEmpty(endDate)) {
            serviceDate.setVisibility(View.GONE);
            serviceDivider.setVisibility(View.GONE);
        }else {
            serviceDate.setText(DateUtil.getFormatedTime(getContext(), endDate, DateUtil.TIME_FORMAT_3));
            Drawable d = getResources().getDrawable(R.drawable.ic_walllist_day_dark);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            serviceDate.setCompoundDrawables(d, null, null, null);
            serviceDate.setVisibility(View.VISIBLE);
            serviceDivider.setVisibility(View.VISIBLE);
        }
    }


    public void setIsMyWall(boolean isMyWall) {
        this.isMyWall = isMyWall;
    }

    public void setIsShowNoteTag(boolean isNote) {
        this.isNote = isNote;
    }

    public void setIsShowEvtTag(boolean isEvt) {
        this.isEvt = isEvt;
    }

    public void setIsShowBdtTag(boolean isBdt) {
        this.isBdt = isBdt;
    }

    public void setIsShowBbsTag(boolean isBbs) {
        this.isBbs = isBbs;
    }
}
