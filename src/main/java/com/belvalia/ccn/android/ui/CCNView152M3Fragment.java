/*
 * Supplies the punch-info section of the 152M3 view page, after the core fragment has bound an
 * AdminLogEbo. bindDataToUI runs the parent binding first and then initViews. initViews clears the
 * punch-info field set's frame and inflates a header layout and a requested-punch-point layout
 * into it. It then fills the applicant photo, name, department, log time, punch type, original
 * time and state, and requested time or deleted state from the entity. layoutInflater and
 * displayUtil must be assigned before binding; CCNView152M3Fragment_ assigns them in onCreate.
 */
package com.belvalia.ccn.android.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.AdminLogEbo;
import com.belvalia.ccn.android.data.PunchStateFsm;
import com.belvalia.codegen.widget.CgFieldSet;
import com.belvalia.codegen.widget.CgTextArea;
import com.belvalia.codegen.widget.CgWidget;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;
import java.util.Map;

public class CCNView152M3Fragment extends CCNView152M3CoreFragment
{
    /**
     * Turns the applicant uid and tenant id into the name shown in the header.
     */
    DisplayNameRetriever displayNameRetriever =  DisplayNameRetriever.INSTANCE;

    /**
     * Used to convert the 8dp description margin into pixels; it must be non-null by the time
     * initViews runs.
     */
    protected DisplayUtil displayUtil;
    /**
     * Inflates both layouts placed in the punch-info frame, so it must be set before binding.
     */
    protected LayoutInflater layoutInflater;
    
    @Override
    protected void bindDataToUI(AdminLogEbo ebo, Map<String, List<?>> ninjectedMap, View rootView)
    {
        // The parent binding runs first. initViews then empties the punch-info frame, so anything
        // the parent put there is replaced.
        super.bindDataToUI(ebo, ninjectedMap, rootView);
        initViews(ebo, rootView);
    }
    
    private void initViews(AdminLogEbo ebo, View rootView) 
    {
        // Without a root view or an entity nothing is bound, and the frame keeps its current
        // children.
        if(rootView == null || ebo == null){
            return;
        }
        CgFieldSet setPunchUser = (CgFieldSet) rootView.findViewById(R.id.ccn_view152m3_field_punchinfo);
        
        LinearLayout frame = setPunchUser.getFrame();
        if(frame == null)
            return;
        
        // Clearing first means a repeated binding shows one header and one point row, not stacked
        // copies.
        frame.removeAllViews();
        
        // Both layouts are inflated with no parent and attachToRoot false, so they only appear
        // once added to the frame below.
        View nullView = layoutInflater.inflate(R.layout.ccn_152_detail_head_view, null, false);
        View reqPunchLayout = layoutInflater.inflate(R.layout.ccn_view152m3_reqpunchpoint, null, false);
        
        frame.addView(nullView);
        frame.addView(reqPunchLayout);
        
        // The header fields are looked up inside the inflated header, not in rootView.
        ImageView ivUserPhoto = (ImageView) nullView.findViewById(R.id.iv_user_photo);
        TextView tvUserName = (TextView) nullView.findViewById(R.id.tv_userNmae);
        TextView tvDepartmnet = (TextView) nullView.findViewById(R.id.tv_departmentName);
        TextView tvLogTime = (TextView) nullView.findViewById(R.id.log_time);
        TextView tvType = (TextView) nullView.findViewById(R.id.tv_type);
        TextView tvOrginalStatusAndTime = (TextView) nullView.findViewById(R.id.orig_time_state);
        TextView tvRequerstStatus = (TextView) nullView.findViewById(R.id.req_punch_hhmm);
        
        //請求打卡座標
        CgWidget ccn_field_reqpunchpoint = (CgWidget) reqPunchLayout.findViewById(R.id.ccn_view152m3_field_reqpunchpoint);
        // The point widget lives in the second inflated layout, so it is found there rather than
        // in the root.
        ccn_field_reqpunchpoint.setValue(ebo.reqPunchPoint);
        
        //補打卡說明
        CgFieldSet setRequestorDescription = (CgFieldSet) rootView.findViewById(R.id.ccn_view152m3_field_modifydesc);
        // The description field set may be absent from the layout. When it is present, its frame
        // gets an 8dp top margin and its label gets the dark subtitle style on white.
        if (setRequestorDescription != null){
            setRequestorDescription.setFrameTopMargin((int)displayUtil.getPxFromDp(8));
            TextView tvLable = setRequestorDescription.getLabel();
            if(tvLable != null) {
                tvLable.setTextAppearance(getActivity(), R.style.list_subtitle_dark);
                tvLable.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }

        //申請人補打卡說明
        CgTextArea ccn_field_remark152 = (CgTextArea) rootView.findViewById(R.id.ccn_view152m3_field_remark);
        // The applicant remark area always uses its maximum line setting.
        ccn_field_remark152.setAlwaysMaxLines();

        // A null applyUid becomes an empty string, so the photo source is built with a non-null
        // uid; the tiny image size is requested.
        BDDImageLoader.loadPhoto(ivUserPhoto, new MemberPhotoSource(StringUtil.nullToEmpty(ebo.applyUid), getCgContext().getTenantId(), ImageSizeEnum.Tiny));
        ivUserPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // A click opens the member view only when the applicant uid is known; with a null
                // uid the click does nothing.
                if(ebo.applyUid != null){
                    MemberViewStarter.start(requireActivity(), getCgContext().getTenantId(), ebo.applyUid, null);
                }
            }
        });

        // A uid gives a looked-up display name. Without one, the employee record's name is used.
        // If both are missing, the view keeps its layout text.
        if(ebo.applyUid!=null){
            tvUserName.setText(displayNameRetriever.obtainUserDisplayName(ebo.applyUid, getCgContext().getTenantId(), "A1266"));
        }else{
            if(ebo.employeeEbo!=null){
                tvUserName.setText(ebo.employeeEbo.name);
            }
        }

        if(ebo.departmentEbo!=null){
            tvDepartmnet.setText(ebo.departmentEbo.name);
        }
        // The log time is shown in format 2, while the punch times below use format 13.
        tvLogTime.setText(DateUtil.getFormatedTime(getActivity(), ebo.logTime, DateUtil.TIME_FORMAT_2));
        
        // The punch day and type are joined by one space, each replaced by an empty string when
        // null. For example, with both null the view shows a single space.
        tvType.setText((ebo.punchDay!=null? ebo.punchDay.toString(): "")
                          + " " + (ebo.type!= null? ebo.type.toString(getActivity()):""));
        
        // With both original time and state, the text is the time, a space, then the state. State
        // alone shows only the state, time alone only the time, and neither an empty string.
        if(ebo.origState != null) {
            tvOrginalStatusAndTime.setText(ebo.origPunchTime!=null?
                                           DateUtil.getFormatedTime(getActivity(), ebo.origPunchTime, DateUtil.TIME_FORMAT_13)
                                               .concat(" " + ebo.origState.toString(getActivity())):
                                           ebo.origState.toString(getActivity()));
        } else {
            tvOrginalStatusAndTime.setText(ebo.origPunchTime!=null? DateUtil.getFormatedTime(getActivity(), ebo.origPunchTime,
                                                                                             DateUtil.TIME_FORMAT_13) :"");
        }
        // A deleted request shows the state label in place of a time. Otherwise the requested time
        // is shown, and a null time clears the view.
        if(ebo.reqState == PunchStateFsm.Deleted){
            tvRequerstStatus.setText(ebo.reqState.toString(getContext()));
        }else {
            if(ebo.reqPunchTime != null) {
                tvRequerstStatus.setText(DateUtil.getFormatedTime(getContext(), ebo.reqPunchTime, DateUtil.TIME_FORMAT_13));
            } else {
                tvRequerstStatus.setText(null);
            }
        }

    }
}
