/*
 * Fills one admin log row from an AdminLogEbo. The row shows a member photo that opens the member
 * view when tapped, a display name, the department and the log time. It also shows the punch day
 * and type, the original punch time with its state, and the requested punch time, or a deleted
 * label in its place. The widget fields must be set before bindDataToUI is called. A null ebo
 * leaves the row unchanged.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.ccn.android.data.AdminLogEbo;
import com.belvalia.ccn.android.data.PunchStateFsm;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

public class CCN152M2ItemView extends RelativeLayout {

    protected ImageView userPhoto;
    protected TextView userName;
    protected TextView departmentName;
    protected TextView logTime;
    protected TextView punchDay;
    protected TextView punchType;
    protected TextView origTimeState;
    protected TextView reqPunchHhmm;

    /**
     * The shared retriever used to resolve the applicant's display name.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    public CCN152M2ItemView(Context context) {
        super(context);
    }

    public void bindDataToUI(final AdminLogEbo ebo, final String tid){
        if(ebo==null)
            return;

        //1. photo
        BDDImageLoader.loadPhoto(userPhoto, new MemberPhotoSource(StringUtil.nullToEmpty(ebo.applyUid), tid, ImageSizeEnum.Tiny));
        // The listener captures this ebo and tid. When applyUid is null a tap is ignored.
        userPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ebo.applyUid != null) {
                    MemberViewStarter.start((FragmentActivity) CCN152M2ItemView.this.getContext(), tid, ebo.applyUid, null);
                }
            }
        });

        //2. userName
        String displayName = "";
        // A non-empty applyUid takes priority and uses the retriever. Otherwise the employee name
        // is used, and with neither the name becomes an empty string.
        boolean hasAppluUid = StringUtil.isNonEmpty(ebo.applyUid);
        if (hasAppluUid) {
            displayName = displayNameRetriever.obtainUserDisplayName(ebo.applyUid, tid, "A1260");
        }
        else if (ebo.employeeEbo != null) {
            displayName = ebo.employeeEbo.name;
        }
        userName.setText(displayName);


        //3. departmentName
        if (ebo.departmentEbo != null) {
            // Both branches set visibility, so a reused row never keeps an old department.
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
        // The text has four outcomes. A time and a state give "time state", a state alone gives
        // its text, a time alone gives just the time, and neither gives an empty string.
        if(ebo.origState!=null){
            String s = "";
            if(ebo.origPunchTime!=null) {
                s=DateUtil.getFormatedTime(getContext(), ebo.origPunchTime, DateUtil.TIME_FORMAT_13);
                s=s.concat(" " + ebo.origState.toString(getContext()));
            } else {
                s=ebo.origState.toString(getContext());
            }
            origTimeState.setText(s);
        } else {
            String s = "";
            if(ebo.origPunchTime!=null) {
                s=DateUtil.getFormatedTime(getContext(), ebo.origPunchTime, DateUtil.TIME_FORMAT_13);
            }
            origTimeState.setText(s);
        }
        // A Deleted requested state is shown as the state text even if a requested time exists.
        // With no time the text is cleared with null, so a reused row shows no stale time.
        if (ebo.reqState == PunchStateFsm.Deleted) {
            reqPunchHhmm.setText(ebo.reqState.toString(getContext()));
        } else if (ebo.reqPunchTime != null) {
            reqPunchHhmm.setText(DateUtil.getFormatedTime(getContext(), ebo.reqPunchTime, DateUtil.TIME_FORMAT_13));
        } else {
            reqPunchHhmm.setText(null);
        }

    }

}
