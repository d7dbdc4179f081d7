/*
 * Fills the punch-info section of the 153M3 view page after the core fragment binds an
 * AdminLogEbo. initViews clears the field set's frame and inflates a header layout and the
 * requested-punch-point layout into it. Photo and name come from the uid returned by
 * buddyAccountManager. Department, log time, punch type, original time and state, and requested
 * time come from the entity. layoutInflater, displayUtil and buddyAccountManager must be assigned
 * before binding; CCNView153M3Fragment_ does this in onCreate.
 */
package com.belvalia.ccn.android.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.AdminLogEbo;
import com.belvalia.codegen.widget.CgFieldSet;
import com.belvalia.codegen.widget.CgTextArea;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.DisplayUtil;

import java.util.List;
import java.util.Map;

public class CCNView153M3Fragment extends CCNView153M3CoreFragment
{
    DisplayNameRetriever displayNameRetriever =  DisplayNameRetriever.INSTANCE;
    protected LayoutInflater layoutInflater;
    protected DisplayUtil displayUtil;
    /**
     * Gives the uid used for the header photo, the click target and the name.
     */
    protected BuddyAccountManager buddyAccountManager;

    @Override
    protected void bindDataToUI(AdminLogEbo ebo, Map<String, List<?>> ninjectedMap, View rootView)
    {
        // The parent binds first; initViews then replaces whatever the punch-info frame holds.
        super.bindDataToUI(ebo, ninjectedMap, rootView);
        initViews(ebo, rootView);
    }

    private void initViews(AdminLogEbo ebo, View rootView) {
        // Returns early only when there is no root view; ebo is read below and must be non-null.
        if(rootView == null){
            return;
        }
        CgFieldSet setPunchUser = (CgFieldSet) rootView.findViewById(R.id.ccn_view153m3_field_punchinfo);
        LinearLayout frame = setPunchUser.getFrame();

        if(frame == null){
            return;
        }
        // Clearing first means a repeated binding shows one header and one point row.
        frame.removeAllViews();

        // The same header layout as the 152M3 page is reused. Both layouts are inflated unattached
        // and added to the frame explicitly.
        View nullView = layoutInflater.inflate(R.layout.ccn_152_detail_head_view, null, false);
        View reqPunchLayout = layoutInflater.inflate(R.layout.ccn_view153m3_reqpunchpoint, null, false);

        frame.addView(nullView);
        frame.addView(reqPunchLayout);

        ImageView ivUserPhoto = (ImageView) nullView.findViewById(R.id.iv_user_photo);
        final TextView tvUserName = (TextView) nullView.findViewById(R.id.tv_userNmae);
        TextView tvDepartmnet = (TextView) nullView.findViewById(R.id.tv_departmentName);
        TextView tvLogTime = (TextView) nullView.findViewById(R.id.log_time);
        TextView tvType = (TextView) nullView.findViewById(R.id.tv_type);
        TextView tvOrginalStatusAndTime = (TextView) nullView.findViewById(R.id.orig_time_state);
        TextView tvRequerstTime = (TextView) nullView.findViewById(R.id.req_punch_hhmm);

        //請求打卡座標
        CgWidget ccn_field_reqpunchpoint = (CgWidget) reqPunchLayout.findViewById(R.id.ccn_view153m3_field_reqpunchpoint);
        // The point widget is found in the second inflated layout.
        ccn_field_reqpunchpoint.setValue(ebo.reqPunchPoint);

        //補打卡說明
        final CgFieldSet setRequestorDescription = (CgFieldSet) rootView.findViewById(R.id.ccn_view153m3_field_modifydesc);
        // The description field set may be absent. When present, its frame gets an 8dp top margin
        // and its label gets the dark subtitle style on a white background.
        if (setRequestorDescription != null){
            setRequestorDescription.setFrameTopMargin((int)displayUtil.getPxFromDp(8));
            TextView tvLable = setRequestorDescription.getLabel();
            if(tvLable != null) {
                tvLable.setTextAppearance(getActivity(), R.style.list_subtitle_dark);
                tvLable.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }

        //補打卡說明
        CgTextArea ccn_field_remark153 = (CgTextArea) rootView.findViewById(R.id.ccn_view153m3_field_remark);
        ccn_field_remark153.setAlwaysMaxLines();

        // The photo, click target and name all use this uid, not one on the entity. It is final so
        // the click listener can capture it.
        final String myUid = buddyAccountManager.getUid();
        BDDImageLoader.loadPhoto(ivUserPhoto, new MemberPhotoSource(myUid, getCgContext().getTenantId(), ImageSizeEnum.Tiny));
        ivUserPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // Opens the member view for the same uid the photo was loaded with.
                MemberViewStarter.start(requireActivity(), getCgContext().getTenantId(), myUid, null);
            }
        });

        // The looked-up display name is always written here; there is no fallback to an entity
        // name.
        tvUserName.setText(displayNameRetriever.obtainUserDisplayName(myUid, getCgContext().getTenantId(), "A1263"));

        if(ebo.departmentEbo!=null){
            tvDepartmnet.setText(ebo.departmentEbo.name);
        }

        tvLogTime.setText(DateUtil.getFormatedTime(getActivity(), ebo.logTime, DateUtil.TIME_FORMAT_2));

        // The punch day and type are joined by a space, each empty when null. For example, with
        // both null the view shows a single space.
        tvType.setText((ebo.punchDay!=null? ebo.punchDay.toString():"") + " "
                           + (ebo.type!= null? ebo.type.toString(getActivity()):""));

        // Time and state together read as time, space, state. Either one alone is shown by itself,
        // and neither gives an empty string.
        if(ebo.origState != null) {
            tvOrginalStatusAndTime.setText(ebo.origPunchTime!=null? DateUtil.getFormatedTime(getActivity(), ebo.origPunchTime, DateUtil.TIME_FORMAT_13).concat(" " + ebo.origState.toString(getActivity())):ebo.origState.toString(getActivity()));
        } else {
            tvOrginalStatusAndTime.setText(ebo.origPunchTime!=null? DateUtil.getFormatedTime(getActivity(), ebo.origPunchTime,  DateUtil.TIME_FORMAT_13):"");
        }
        // A null requested time shows empty text; there is no separate deleted-state display on
        // this page.
        tvRequerstTime.setText(ebo.reqPunchTime!=null? DateUtil.getFormatedTime(getActivity(), ebo.reqPunchTime, DateUtil.TIME_FORMAT_13):"");
    }
}
