/*
 * Fills one row of the current user's own admin log from an AdminLogEbo. The photo, the tap target
 * and the display name all come from the uid given by buddyAccountManager rather than from the
 * ebo. The department, log time, punch day, punch type, original time and state, and requested
 * time come from the ebo. The buddyAccountManager field and the widget fields must all be set
 * before bindDataToUI is called. A null ebo returns with the row unchanged.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.ccn.android.data.AdminLogEbo;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DateUtil;

public class CCN153M2ItemView extends RelativeLayout {


    /**
     * Read on every bind to get the current uid. If it is null, bindDataToUI throws a
     * NullPointerException.
     */
    protected BuddyAccountManager buddyAccountManager;

    protected ImageView userPhoto;
    protected TextView userName;
    protected TextView departmentName;
    protected TextView logTime;
    protected TextView punchDay;
    protected TextView punchType;
    protected TextView origTimeState;
    protected TextView reqPunchHhmm;

    /**
     * The shared retriever that turns the current uid into the name shown.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    public CCN153M2ItemView(Context context) {
        super(context);
    }


    public void bindDataToUI(AdminLogEbo ebo, final String tid){
        if(ebo==null)
            return;

        // this list shows the current user's own logs
        final String myUid = buddyAccountManager.getUid();

        //1. photo
        BDDImageLoader.loadPhoto(userPhoto, new MemberPhotoSource(myUid, tid, ImageSizeEnum.Tiny));
        // A tap always opens the member view for myUid, whatever the ebo holds.
        userPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberViewStarter.start((FragmentActivity) CCN153M2ItemView.this.getContext(), tid, myUid, null);
            }
        });

        //2. userName
        userName.setText(displayNameRetriever.obtainUserDisplayName(myUid, tid, "A1261"));


        //3. departmentName
        if (ebo.departmentEbo != null) {
            // Visibility is set in both branches, so a reused row never keeps an old department.
            departmentName.setVisibility(VISIBLE);
            departmentName.setText(ebo.departmentEbo.name);
        }
        else {
            departmentName.setVisibility(GONE);
        }

        //4. logTime
        logTime.setText(DateUtil.getFormatedTime(getContext(), ebo.logTime, DateUtil.TIME_FORMAT_2));

        //5. punchDay
        punchDay.setText(ebo.punchDay!=null ? ebo.punchDay.toString() : "");

        //6. punchType, original punch time and state, requested punch time
        punchType.setText(ebo.type!=null ? ebo.type.toString(getContext()) : "");
        // The text has four outcomes. For example, a time of 08:05 with a state gives "08:05
        // state". A state alone gives the state text, a time alone gives just the time, and
        // neither gives an empty string.
        if(ebo.origState!=null){
            String s = "";
            if(ebo.origPunchTime!=null) {
                s=DateUtil.getFormatedTime(getContext(), ebo.origPunchTime, DateUtil.TIME_FORMAT_13);
                s=s.concat(" " + ebo.origState.toString(getContext()));
            } else {
                s=ebo.origState.toString(getContext());
            }
            origTimeState.setText(s);
        }
        else{
            String s = "";
            if(ebo.origPunchTime!=null) {
                s=DateUtil.getFormatedTime(getContext(), ebo.origPunchTime, DateUtil.TIME_FORMAT_13);
            }
            origTimeState.setText(s);
        }

        // A reused row shows an empty requested time when this
        // entry has none.
        if(ebo.reqPunchTime!=null)
            reqPunchHhmm.setText(DateUtil.getFormatedTime(getContext(), ebo.reqPunchTime, DateUtil.TIME_FORMAT_13));
        else
            reqPunchHhmm.setText("");
    }

}
