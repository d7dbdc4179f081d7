/*
 * Shows one check-in record: the creator's photo and name, department, update time, and the
 * check-in and check-out panels. bindDataToUI stores the record in checkInEbo, which getPhotoUrl,
 * getUserName and setUserPhoto then read, so those must only run after a non-null record was
 * bound. Photo and name both resolve the creator by uid first and by userOid second.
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

import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CKNUpdate103M4Fragment extends CKNUpdate103M4CoreFragment {
	private static final Logger logger = LoggerFactory.getLogger(CKNUpdate103M4Fragment.class);

	@ViewById(R.id.iv_userPhoto) protected RoundedImageView userPhoto;
	@ViewById(R.id.tv_name) protected TextView userName;
	@ViewById(R.id.dep) protected TextView department;
	@ViewById(R.id.update_time) protected TextView updateTime;	

	@ViewById(R.id.check_in_view) protected CKNCheckInOutView checkInView;
	@ViewById(R.id.check_out_view) protected CKNCheckInOutView checkOutView;
	@ViewById(R.id.no_check_out_layout) protected LinearLayout noCheckOutLayout;
	/**
	 * Last record bound; null until bindDataToUI first receives a non-null record.
	 */
	private CheckInEbo checkInEbo;

	@Override
	protected void bindDataToUI(CheckInEbo ebo, Map<String, List<?>> refData, View loadingProgress) {
		super.bindDataToUI(ebo, refData, loadingProgress);
		// Exits after the superclass call when the fragment is detached or no record was given;
		// the views and checkInEbo then keep their previous contents.
		if (getActivity() == null || ebo == null) {
			return;
		}
		checkInEbo = ebo;

		checkInView.initViews(true, false, ebo);

		// A record still in the CheckIn state has no check-out yet, so the check-out panel is
		// hidden and the placeholder layout shown; any other state fills and shows the check-out
		// panel.
		if (CheckStateEnum.CheckIn.equals(checkInEbo.checkState)) {
			checkOutView.setVisibility(View.GONE);
			noCheckOutLayout.setVisibility(View.VISIBLE);
		} else {
			checkOutView.initViews(false, false, ebo);
			checkOutView.setVisibility(View.VISIBLE);
			noCheckOutLayout.setVisibility(View.GONE);
		}

		String photoUrl = getPhotoUrl();
		setUserPhoto(photoUrl);
		userName.setText(getUserName());
		updateTime.setText(DateUtil.getFormatedTime(getActivity(), ebo.updateTime, DateUtil.TIME_FORMAT_2));
		department.setText(ebo.depName);
	}

	private void setUserPhoto(String photoUrl) {
		// The view's tag under the iv_userPhoto key remembers the URL last loaded into it.
		final String userPhotoUrl = (String)userPhoto.getTag(R.id.iv_userPhoto);

		// the same photo is already shown
		if (photoUrl != null && userPhotoUrl != null && photoUrl.equals(userPhotoUrl)) {
			// Example: binding twice with the same URL returns here on the second call, skipping
			// the reload and leaving the click listener from the first call in place.
			return;
		} else {
			userPhoto.setTag(R.id.iv_userPhoto, photoUrl);
			CgUtils.displayUserPhoto(photoUrl, userPhoto);
		}

		if (checkInEbo.createUserMemberEbo == null) {
			return;
		}

		final String uid = checkInEbo.createUserMemberEbo.uid;
		final Integer userOid = checkInEbo.createUserMemberEbo.userOid;

		// open the user info or the user photo when the user photo is clicked
		if (!StringUtil.isEmpty(getCgContext().getTenantId())) {			
			if(!StringUtil.isEmpty(uid)) {
				userPhoto.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						CgUtils.startUserInfoView(getContext(), getCgContext().getTenantId(), uid);
					}
				});				
			}
			else if(userOid!=null) {
				userPhoto.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						CgUtils.startUserPhotoActivity(getContext(), getCgContext().getTenantId(), userOid);
					}
				});				
			}
		}
	}

	protected String getPhotoUrl() {
		if (checkInEbo.createUserMemberEbo != null && !StringUtil.isEmpty(checkInEbo.createUserMemberEbo.uid)) {
			String uid = checkInEbo.createUserMemberEbo.uid;
			return CgUtils.getUserPhotoUrl(uid);		
		} else if (checkInEbo.createUserMemberEbo != null && checkInEbo.createUserMemberEbo.userOid != null) {
			Integer userOid = checkInEbo.createUserMemberEbo.userOid;
			return CgUtils.getUserPhotoUrl(userOid);
		} else {
			logger.debug("userOid for photo not found in ebo");
			// Returned when the creator or both of its identifiers are missing, so the photo code
			// still gets a non-null URL.
			return "";
		}
	}

	protected String getUserName() {
		if (checkInEbo.createUserMemberEbo == null) {
			return "";
		}
		final String uid = checkInEbo.createUserMemberEbo.uid;
		final Integer userOid = checkInEbo.createUserMemberEbo.userOid;
		
		// uid takes precedence: a member carrying both uid and userOid is named by uid.
		if (!StringUtil.isEmpty(uid))
		{
			return CgUtils.getUserName(getContext(), getCgContext().getTenantId(), uid);
		} 
		else if (userOid != null)
		{
			return CgUtils.getUserName(getContext(), getCgContext().getTenantId(), userOid);
		} 
		else 
		{
			logger.debug("userOid for name not found in ebo");
			return ""; 
		}
	}
}
