/*
 * Fills one clock-punch request row from a ClockPunchReqEbo. The row shows a member photo that
 * opens the member view when tapped, a display name, the department, the punch day and the punch
 * type. It also shows a combined time-and-state text, styled by whether the state is OnTime. The
 * widget fields are assigned outside this class and must be set before bindDataToUI is called. A
 * null ebo returns with the row unchanged.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.PunchStateFsm;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;

public class CCN151M2ItemView extends RelativeLayout {

    protected ImageView userPhoto;
    protected TextView userName;
    protected TextView departmentName;

    protected TextView punchDay;
    protected TextView punchType;
    protected TextView punchTimeState;

    /**
     * The shared retriever that turns an applyUid into the name shown in userName.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    public CCN151M2ItemView(Context context) {
        super(context);
    }

    public void bindDataToUI(final ClockPunchReqEbo ebo, final String tid){
        if(ebo==null)
            return;

        //1. photo
        BDDImageLoader.loadPhoto(userPhoto, new MemberPhotoSource(StringUtil.nullToEmpty(ebo.applyUid), tid, ImageSizeEnum.Tiny));
        // The listener captures this ebo and tid, and each bind replaces the previous listener.
        // With a null applyUid a tap does nothing, while an empty applyUid still starts the member
        // view.
        userPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ebo.applyUid != null) {
                    MemberViewStarter.start((FragmentActivity) CCN151M2ItemView.this.getContext(), tid, ebo.applyUid, null);
                }
            }
        });

        //2. userName
        String displayName = "";
        // A non-empty applyUid takes priority and the name comes from the retriever. Otherwise the
        // employee name is used, and with neither the text is set to an empty string.
        boolean hasAppluUid = StringUtil.isNonEmpty(ebo.applyUid);
        if (hasAppluUid) {
            displayName = displayNameRetriever.obtainUserDisplayName(ebo.applyUid, tid, "A1267");
        }
        else if (ebo.employeeEbo != null) {
            displayName = ebo.employeeEbo.name;
        }
        userName.setText(displayName);


        //3. departmentName
        if (ebo.departmentEbo != null) {
            // Visibility is set in both branches, so a reused row never shows the department of an
            // earlier entry.
            departmentName.setVisibility(VISIBLE);
            departmentName.setText(ebo.departmentEbo.name);
        }
        else {
            departmentName.setVisibility(GONE);
        }

        //4. punchDay
        punchDay.setText(ebo.punchDay!=null ? ebo.punchDay.toString() : "");

        //5. punchType, punchTime and state
        punchType.setText(ebo.type!=null ? ebo.type.toString(getContext()) : "");
        String s = "";
        if(ebo.punchTime!=null) {
            s=DateUtil.getFormatedTime(getContext(), ebo.punchTime, DateUtil.TIME_FORMAT_13);
            // With a time the text is the formatted time, a space, then displayState; if
            // displayState is null only the time is shown.
            s=s.concat(ebo.displayState != null ? " " + ebo.displayState : "");
        } else {
            // Without a punch time the text is displayState alone. If that is also null,
            // setText(null) leaves the view empty.
            s=ebo.displayState;
        }
        punchTimeState.setText(s);
        // Only OnTime gets the dark style. Every other state, including a null state, gets the red
        // style.
        if(ebo.state == PunchStateFsm.OnTime){
            punchTimeState.setTextAppearance(getContext(), R.style.eform_body_dark);
        }else{
            punchTimeState.setTextAppearance(getContext(), R.style.eform_body_red);
        }

    }

}
