/*
 * Fills a check-in detail screen from a CheckInEbo. The check-in panel is filled on every bind,
 * and the check state decides whether the check-out panel or a no-check-out placeholder is shown.
 * The same bind then sets the creator's photo, name, update time and department. The bound ebo is
 * kept in a field that getPhotoUrl, getUserName and setUserPhoto read, so those helpers need a
 * prior bind. For the photo, its click target and the name, the creator is picked by a non-empty
 * uid first and by a non-null userOid second.
 */
package com.belvalia.ckn.android.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckStateEnum;
import com.belvalia.codegen.R;
import com.belvalia.codegen.utils.CgUtils;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CKNView111M3Fragment extends CKNView111M3CoreFragment {

    private static final Logger logger = LoggerFactory.getLogger(CKNView111M3Fragment.class);

    protected CKNCheckInOutView checkInView;

    protected CKNCheckInOutView checkOutView;

    protected LinearLayout noCheckOutLayout;

    protected RoundedImageView userPhoto;

    protected TextView userName;

    protected TextView department;

    /**
     * Set by bindDataToUI and read by the helpers below; it stays null until the first bind with a
     * non-null ebo.
     */
    private CheckInEbo checkInEbo;

    protected TextView updateTime;

    @Override
    protected void bindDataToUI(CheckInEbo ebo, Map<String, List<?>> refData,
                                View layout) {
        super.bindDataToUI(ebo, refData, layout);

        // The superclass bind always runs first. Only after it does this method return early, for
        // a detached fragment or a null ebo, leaving the views as they were.
        if (getActivity() == null || ebo == null)
            return;

        this.checkInEbo = ebo;

        checkInView.initViews(true, false, ebo);
        // Enum equals with a null checkState is false. So only the CheckIn state hides the
        // check-out panel (GONE, taking no space) and shows the placeholder; every other state,
        // null included, fills and shows the check-out panel.
        if (CheckStateEnum.CheckIn.equals(ebo.checkState)) {
            checkOutView.setVisibility(View.GONE);
            noCheckOutLayout.setVisibility(View.VISIBLE);
        } else {
            checkOutView.initViews(false, false, ebo);
            checkOutView.setVisibility(View.VISIBLE);
            noCheckOutLayout.setVisibility(View.GONE);
        }

        // setUserPhoto skips the image load when the URL matches the last one loaded, so rebinding
        // the same creator does not fetch the photo again.
        setUserPhoto(getPhotoUrl());
        userName.setText(getUserName());
        updateTime.setText(DateUtil.getFormatedTime(getActivity(), ebo.updateTime, DateUtil.TIME_FORMAT_2));
        department.setText(ebo.depName);
    }


    private void setUserPhoto(String photoUrl) {
        // The last loaded URL is stored as a view tag under the iv_userPhoto key. A matching URL
        // returns before the load and before any listener work; a null URL never matches.
        String tag = (String) userPhoto.getTag(R.id.iv_userPhoto);
        if (photoUrl != null && tag != null &&
                photoUrl.equals(tag)) return;

        userPhoto.setTag(R.id.iv_userPhoto, photoUrl);
        CgUtils.displayUserPhoto(photoUrl, userPhoto);

        // A click listener is attached only when a creator member exists and the tenant id is
        // non-empty. Otherwise the method stops after loading the image.
        if (checkInEbo.createUserMemberEbo == null) return;
        final String uid = checkInEbo.createUserMemberEbo.uid;
        final Integer userOid = checkInEbo.createUserMemberEbo.userOid;
        if (StringUtil.isEmpty(getCgContext().getTenantId())) return;

        // uid takes precedence: a non-empty uid opens the user info view, otherwise a non-null
        // userOid opens the photo screen. With neither, no listener is set. The ids are captured
        // when the listener is built.
        if (!StringUtil.isEmpty(uid)) {
            userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CgUtils.startUserInfoView(getContext(), getCgContext().getTenantId(), uid);
                }
            });
        } else if (userOid != null) {
            userPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CgUtils.startUserPhotoActivity(getContext(), getCgContext().getTenantId(), userOid);
                }
            });
        }
    }

    /**
     * Example: an empty uid with userOid 42 builds the URL from 42. With no member or no id at
     * all, the result is an empty string rather than null, and setUserPhoto stores it as the tag.
     */
    protected String getPhotoUrl() {
        if (checkInEbo.createUserMemberEbo != null && !StringUtil.isEmpty(checkInEbo.createUserMemberEbo.uid)) {
            return CgUtils.getUserPhotoUrl(checkInEbo.createUserMemberEbo.uid);
        } else if (checkInEbo.createUserMemberEbo != null && checkInEbo.createUserMemberEbo.userOid != null) {
            return CgUtils.getUserPhotoUrl(checkInEbo.createUserMemberEbo.userOid);
        } else {
            logger.debug("userOid for photo not found in ebo");
            return "";
        }
    }

    /**
     * The name is looked up per tenant, by uid or else by userOid. With no member or no id, the
     * result is an empty string.
     */
    protected String getUserName() {
        if (checkInEbo.createUserMemberEbo == null) return "";
        final String uid = checkInEbo.createUserMemberEbo.uid;
        final Integer userOid = checkInEbo.createUserMemberEbo.userOid;

        if (!StringUtil.isEmpty(uid)) {
            return CgUtils.getUserName(getContext(), getCgContext().getTenantId(), uid);
        } else if (userOid != null) {
            return CgUtils.getUserName(getContext(), getCgContext().getTenantId(), userOid);
        } else {
            logger.debug("userOid for name not found in ebo");
            return "";
        }
    }

}
