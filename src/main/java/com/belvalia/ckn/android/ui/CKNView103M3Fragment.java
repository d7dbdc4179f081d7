/*
 * Shows one check-in record: the creator's photo and name, the department, the update time, the
 * check-in panel, and either the check-out panel or a placeholder. The placeholder appears when
 * the record is still only checked in. Views arrive by injection, after which afterViews reads
 * whether the page was opened from the check-out flow. bindDataToUI then stores the entity in
 * checkInEbo, which the photo, name and menu code all read. The check-out menu item opens the next
 * page with this record, and a back press from the check-out flow pops this entry and closes the
 * activity.
 */
package com.belvalia.ckn.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckStateEnum;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.utils.CgUtils;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment
public class CKNView103M3Fragment extends CKNView103M3CoreFragment {
    private static final Logger logger = LoggerFactory.getLogger(CKNView103M3Fragment.class);

    /**
     * Read from the fragment arguments; it stays false when there are no arguments or no such key.
     */
    private boolean isFromCheckOutPage;

    @ViewById(R.id.iv_userPhoto)
    protected RoundedImageView userPhoto;

    @ViewById(R.id.tv_name)
    protected TextView userName;

    @ViewById(R.id.dep)
    protected TextView department;

    @ViewById(R.id.update_time)
    protected TextView updateTime;

    @ViewById(R.id.check_in_view)
    protected CKNCheckInOutView checkInView;

    @ViewById(R.id.check_out_view)
    protected CKNCheckInOutView checkOutView;

    @ViewById(R.id.no_check_out_layout)
    protected LinearLayout noCheckOutLayout;

    /**
     * Last entity bound by bindDataToUI; getPhotoUrl, getUserName and setUserPhoto all dereference
     * it, so they must run after it is set.
     */
    private CheckInEbo checkInEbo;

    @AfterViews
    protected void afterViews() {
        // Bundle.getBoolean yields false for a missing key, so only an explicit true changes
        // back-press handling.
        if (getArguments() != null) {
            isFromCheckOutPage = getArguments().getBoolean("isFromCheckOutPage");
        }
    }

    @Override
    protected void bindDataToUI(CheckInEbo entity, Map<String, List<?>> map, View contentView) {
        super.bindDataToUI(entity, map, contentView);

        // A detached fragment or a missing entity leaves the panels and checkInEbo as they were.
        if (getActivity() == null || entity == null) {
            return;
        } else {
            checkInEbo = entity;

        }

        checkInView.initViews(true, false, entity);
        // Only the CheckIn state hides the check-out panel and shows the placeholder; any other
        // state fills the check-out panel from the same entity.
        if (CheckStateEnum.CheckIn.equals(entity.checkState)) {
            checkOutView.setVisibility(View.GONE);
            noCheckOutLayout.setVisibility(View.VISIBLE);
        } else {
            checkOutView.initViews(false, false, entity);
            checkOutView.setVisibility(View.VISIBLE);
            noCheckOutLayout.setVisibility(View.GONE);
        }

        // Runs after checkInEbo is assigned above, since the photo and name helpers read it.
        setUserPhoto(getPhotoUrl());
        userName.setText(getUserName());
        updateTime.setText(DateUtil.getFormatedTime(getActivity(), entity.updateTime, DateUtil.TIME_FORMAT_2));
        department.setText(entity.depName);
    }

    @Override
    public boolean onOptionsItemSelected(long itemId) {
        if (itemId == R.id.option_checkout) {
            // Every page button whose option id matches starts a navigation. The item counts as
            // handled even if none matches.
            for (CgButton button : getCgPage().getButtons()) {
                if (button.getOptionId(getActivity()) == itemId) {
                    Intent intent = new Intent();
                    // Sends the bound record as the key entity and, under a separate detail key,
                    // the base fragment's own entity.
                    intent.putExtra("ARG_KEY_EBO", checkInEbo);
                    if (button.getQueryFields() != null) {
                        intent.putStringArrayListExtra("ARG_QUERY_FIELDS", button.getQueryFields());
                    }
                    intent.putExtra("isFromCheckInDetail", true);
                    intent.putExtra("detailCheckInEbo", getEbo());
                    this.getCgContext().goToNextPage(this, getAppMeta().getAppCode(), button, intent,0);
                }
            }

            return true;
        }

        return super.onOptionsItemSelected(itemId);
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the press when opened from check-out and then finishes the hosting activity;
        // otherwise the parent decides.
        if (isFromCheckOutPage) {
            if (getActivity() != null) {
                // 1: pop inclusive of this fragment's entry
                getActivity().getSupportFragmentManager().popBackStackImmediate(CKNView103M3Fragment.class.getName(), 1);
                getActivity().finish();
            }
            return true;
        }

        return super.onBackPressed();
    }

    private void setUserPhoto(String photoUrl) {
        // The photo view's tag remembers the URL last shown. An equal non-null URL skips both
        // reloading the image and rebinding the click listener.
        String currentUrl = (String) userPhoto.getTag(com.belvalia.codegen.R.id.iv_userPhoto);

        if (photoUrl != null && currentUrl != null && photoUrl.equals(currentUrl)) {
            return;
        }
        userPhoto.setTag(com.belvalia.codegen.R.id.iv_userPhoto, photoUrl);
        CgUtils.displayUserPhoto(photoUrl, userPhoto);

        // Without a creator record the photo gets no click action from this method.
        if (checkInEbo.createUserMemberEbo == null) {
            return;
        }
        final String uid = checkInEbo.createUserMemberEbo.uid;
        final Integer userOid = checkInEbo.createUserMemberEbo.userOid;

        // Click actions are attached only when a tenant id exists. A non-empty uid opens user
        // info; userOid is used only when uid is empty.
        if (!StringUtil.isEmpty(getCgContext().getTenantId())) {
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
    }

    protected String getPhotoUrl() {
        // Uses the same preference as the click handler: a non-empty uid wins over userOid. With
        // neither, a debug line is logged and no URL is built.
        if (checkInEbo.createUserMemberEbo != null && !StringUtil.isEmpty(checkInEbo.createUserMemberEbo.uid)) {
            return CgUtils.getUserPhotoUrl(checkInEbo.createUserMemberEbo.uid);
        } else if (checkInEbo.createUserMemberEbo != null && checkInEbo.createUserMemberEbo.userOid != null) {
            return CgUtils.getUserPhotoUrl(checkInEbo.createUserMemberEbo.userOid.intValue());
        } else {
            logger.debug("userOid for photo not found in ebo");
            return "";
        }
    }

    protected String getUserName() {
        // The name lookup follows the same uid-then-userOid order within the current tenant.
        if (checkInEbo.createUserMemberEbo == null) {
            return "";
        }
        final String uid = checkInEbo.createUserMemberEbo.uid;
        final Integer userOid = checkInEbo.createUserMemberEbo.userOid;

        if (!StringUtil.isEmpty(uid)) {
            return CgUtils.getUserName(getContext(), getCgContext().getTenantId(), uid);
        } else if (userOid != null) {
            return CgUtils.getUserName(getContext(), getCgContext().getTenantId(), userOid.intValue());
        } else {
            logger.debug("userOid for name not found in ebo");
            return "";
        }
    }

}
