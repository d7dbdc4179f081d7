/*
 * Adds an applicant header to the function "125M" clock punch request view: photo, display name
 * and department. After views are injected, initViews looks up the three header views.
 * bindDataToUI fills them from the entity, and the photo opens the applicant's member view when
 * tapped. bindDataToUI uses the fields that initViews sets, so the two run in that order.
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

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

import java.util.List;
import java.util.Map;

@EFragment
public class CCNView125M3Fragment extends CCNView125M3CoreFragment {
    private ImageView userPhoto;
    private TextView userName;
    private TextView departmentName;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;


    @AfterViews
    protected void AfterViews() {
        initViews();
    }

    private void initViews() {
        // With no view, the three header fields stay as they were.
        if (getView() == null) {
            return;
        }

        userPhoto = (ImageView) getView().findViewById(R.id.iv_user_photo);
        userName = (TextView) getView().findViewById(R.id.tv_userName);
        departmentName = (TextView) getView().findViewById(R.id.tv_deptName);
    }

    @Override
    protected void bindDataToUI(final ClockPunchReqEbo ebo, Map<String, List<?>> listRefMap, View view) {
        super.bindDataToUI(ebo, listRefMap, view);
        if ( ebo ==null) {
            return;
        }

        // A null applyUid becomes an empty id here. The photo is requested at Tiny size for the
        // current tenant.
        BDDImageLoader.loadPhoto(userPhoto,
                new MemberPhotoSource(StringUtil.nullToEmpty(ebo.applyUid), getCgContext().getTenantId(), ImageSizeEnum.Tiny));

        // The listener keeps this ebo and checks applyUid at click time. It opens the member view
        // only when there is an applicant id.
        userPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ebo.applyUid!=null){
                    MemberViewStarter.start(requireActivity(),getCgContext().getTenantId(),ebo.applyUid,null);
                }

            }
        });

        // The name is chosen in order: the display name looked up by applyUid, otherwise the
        // employee's name, otherwise the old text is left. For example, with applyUid null and
        // employee name "Lee", "Lee" is shown.
        if (ebo.applyUid != null) {
            userName.setText(displayNameRetriever.obtainUserDisplayName(ebo.applyUid, getCgContext().getTenantId(), "A1262"));
        }  else  if (ebo.employeeEbo != null && ebo.employeeEbo.name != null) {
                    userName.setText(ebo.employeeEbo.name);
        }

        // The department text is set only when both the department and its name exist; otherwise
        // the earlier text stays.
        if (ebo.departmentEbo!=null && ebo.departmentEbo.name!=null){
            departmentName.setText(ebo.departmentEbo.name);
        }

    }
}
