/*
 * Shows a two-person picker, with a checkbox for the current user and one for the buddy tied to a
 * tid, and reports the checked user ids. afterViews must run first: it reads the domain id and
 * attaches the toggle handlers. initData then sets the title from the service code, loads the
 * buddy name and both photos, and sets the initial checks. getMember reads the result. The
 * selection lives in two boolean flags, which the click handlers flip and setSelect mirrors into
 * the checkbox images.
 */
package com.cydador.bdt.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuickAssigneeView
        extends LinearLayout
{
    protected TextView tv_title;
    protected ImageView img_select_me;
    protected ImageView img_select_buddy;
    protected ImageView img_photo_me;
    protected ImageView img_photo_buddy;
    protected TextView tv_name_me;
    protected TextView tv_name_buddy;
    protected RelativeLayout layout_me;
    protected RelativeLayout layout_buddy;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    protected BuddyDao buddyDao;

    protected BuddyAccountManager bam;
    protected SkyMobileSetting settings;
    private Context mContext;
    public QuickAssigneeView(Context context) {
        super(context);
        mContext = context;
    }

    public QuickAssigneeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public QuickAssigneeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Set in afterViews and used as the domain for both photo lookups, so initData depends on
     * afterViews having run.
     */
    private String did;
    private String myUid;
    private String buddyUid;
    /**
     * Selection flags shared by the click handlers, initData and getMember; both start unchecked.
     */
    private boolean isSelectMe = false;
    private boolean isSelectBuddy = false;

    protected void afterViews() {
        did = settings.getCurrentDomainId();
        layout_buddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the buddy flag, then setSelect redraws both checkboxes from the current
                // flags.
                if(isSelectBuddy){
                    isSelectBuddy = false;
                }else {
                    isSelectBuddy = true;
                }
                setSelect();
            }
        });
        layout_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSelectMe){
                    isSelectMe = false;
                }else {
                    isSelectMe = true;
                }
                setSelect();
            }
        });
    }
    /**
     * solidItem selects the title and the default selection. Only "bdt", "evt" and "bdp" are
     * handled; any other code leaves the title and the flags unchanged.
     */
    public void initData(String tid, String solidItem, List<String> list) {

        if(solidItem.equals("bdt")){
            tv_title.setText(mContext.getString(R.string.bdt_650m_6_btn_selectAssignee));
        }else if(solidItem.equals("evt")){
            tv_title.setText(mContext.getString(R.string.evt_500m_105_btn_selectInvitees));
        }else if(solidItem.equals("bdp")) {
            tv_title.setText(mContext.getString(R.string.bdp_600m_4_btn_selectVoters));
        }
        try {
            myUid = bam.getUid();
            // A tid without a buddy record leaves buddyUid as it was. On a fresh view that is
            // null, which ends the method at the check below.
            if(buddyDao.queryByTid(tid)!=null){
                buddyUid = buddyDao.queryByTid(tid).buddyUserUid;
            }
            // Without both ids the method returns before loading names or photos and before
            // setSelect, so the checkboxes keep their previous images.
            if(StringUtil.isEmpty(myUid)||StringUtil.isEmpty(buddyUid)){
                return;
            }
            tv_name_buddy.setText(displayNameRetriever.obtainDisplayName(tid,buddyUid,"A1141"));
            BDDImageLoader.loadPhoto(img_photo_me, new UserPhotoSource(myUid, did, ImageSizeEnum.Tiny));
            BDDImageLoader.loadPhoto(img_photo_buddy, new UserPhotoSource(buddyUid, did, ImageSizeEnum.Tiny));
        }catch (SQLException e){
            e.printStackTrace();
            buddyUid = null;
            return;
        }
        if(list==null||list.size()==0){
            // No preset members: the default selection depends on the service
            if(solidItem.equals("bdt")){
                isSelectBuddy = false;
                isSelectMe = false;
            }else if(solidItem.equals("evt")){
                isSelectBuddy = true;
                isSelectMe = true;
            }else if(solidItem.equals("bdp")) {
                isSelectBuddy = true;
                isSelectMe = true;
            }
        }else {
            // Each list entry that matches either id checks that user. Entries matching neither id
            // are ignored, and a flag that is already true is not cleared here. For example, the
            // list ["x", myUid] checks only the user's own box.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(myUid)) {
                    isSelectMe = true;
                }
                if (list.get(i).equals(buddyUid)) {
                    isSelectBuddy = true;
                }
            }
        }
        setSelect();
    }
    private void setSelect(){
        img_select_me.setImageResource((isSelectMe)?R.drawable.checkbox_active:R.drawable.checkbox);
        img_select_buddy.setImageResource((isSelectBuddy)?R.drawable.checkbox_active:R.drawable.checkbox);
    }
    /**
     * Returns only checked users whose id is known, sorted so the order does not depend on which
     * box was checked first. With myUid "u9" and buddyUid "u2" both checked, the result is ["u2",
     * "u9"].
     */
    public ArrayList<String> getMember(){
        ArrayList<String> uids = new ArrayList<>();
        if(isSelectMe&&!StringUtil.isEmpty(myUid)){
            uids.add(myUid);
        }
        if(isSelectBuddy&&!StringUtil.isEmpty(buddyUid)){
            uids.add(buddyUid);
        }
        if(uids.size()>1) {
            Collections.sort(uids);
        }
        return uids;
    }
}
