/*
 * Adds applicant details to the clock-punch request view. initViews looks up the photo, user name
 * and department views from the fragment's root, and bindDataToUI fills them from the loaded
 * request after the parent binding. bindDataToUI uses the three view fields directly, so initViews
 * must have run first.
 */
package com.belvalia.ccn.android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;
import java.util.Map;

public class CCNView145M3Fragment extends CCNView145M3CoreFragment {
    /**
     * Shared INSTANCE used to turn an applicant id and tenant into a display name.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    private ImageView userPhoto;
    private TextView userName;
    private TextView departmentName;

    protected void AfterViews() {
        initViews();

    }

    private void initViews() {
        // Without a root view the three fields keep their earlier values.
        if(getView()==null) return;

        userPhoto = (ImageView) getView().findViewById(R.id.iv_user_photo);
        userName =  (TextView) getView().findViewById(R.id.tv_userName);
        departmentName = (TextView) getView().findViewById(R.id.tv_deptName);
    }

    @Override
    protected void bindDataToUI(final ClockPunchReqEbo clockPunchReqEbo, Map<String, List<?>> displayOnlyRefEBOs, View rootView) {
        super.bindDataToUI(clockPunchReqEbo, displayOnlyRefEBOs, rootView);
        if(clockPunchReqEbo == null )
            return;
        // A null applyUid becomes an empty string so the photo source can still be built; the Tiny
        // size is requested for the avatar.
        MemberPhotoSource photoSource = new MemberPhotoSource(StringUtil.nullToEmpty(clockPunchReqEbo.applyUid), getCgContext().getTenantId(), ImageSizeEnum.Tiny);
        BDDImageLoader.loadPhoto(userPhoto, photoSource);
        userPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time against the captured request, so a tap does nothing for a
                // request with no applicant id.
                if( clockPunchReqEbo.applyUid != null){
                    MemberViewStarter.start(requireActivity(),getCgContext().getTenantId(), clockPunchReqEbo.applyUid, null);
                }
            }
        });
        // Prefers the display name looked up by applicant id and tenant. Otherwise it falls back
        // to the employee's name, and if neither exists the view keeps its previous text.
        if(clockPunchReqEbo.applyUid != null){
            String str = displayNameRetriever.obtainUserDisplayName(clockPunchReqEbo.applyUid, getCgContext().getTenantId(), "A1262");
            userName.setText(str);
        }else {
            if(clockPunchReqEbo.employeeEbo != null && clockPunchReqEbo.employeeEbo.name != null)
            userName.setText(clockPunchReqEbo.employeeEbo.name);
        }

        // Left unchanged when the request has no department or the department has no name.
        if(clockPunchReqEbo.departmentEbo != null && clockPunchReqEbo.departmentEbo.name != null)
        departmentName.setText(clockPunchReqEbo.departmentEbo.name);


    }

}
