/*
 * Shows a user's profile card in a dialog fragment for adding that user to a group, either as a
 * member or, for the GLOBAL_USER view type, through a domain invite. The class overrides hooks of
 * BaseUserInfoDialog to supply the group name, view data, group and user photos, header title,
 * status text and action buttons. Title, status and buttons follow one rule: if neither
 * memberReqStateFsm nor domainReqStateFsm is set, the nullable Boolean flags on
 * groupInviteInfoData decide. Otherwise the request states decide, and the member and domain
 * states of the same outcome are treated alike.
 */
package com.cydador.bdd.android.ui.userInfoView;

import android.graphics.Color;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainReqStateFsm;
import com.belvalia.bdd.api.android.data.GroupInviteInfoData;
import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.cydador.acc.android.data.MemberReqStateFsm;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.ui.userInfoView.viewData.InfoViewEboCreator;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.UserType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.widget.TinyImageViewAware;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * Add Member B1 / add as Outside user / Global user
 * 
 */
@EFragment(resName = "bdd_user_info_dialog")
public class BDD746M2UserIntroDialog extends BaseUserInfoDialog {

    /**
     * Injected from the fragment arguments. getGroupName, getPhotoUrl and the three flag checks
     * read it with no null check, so it must be supplied when the dialog is created.
     */
    @FragmentArg
    protected GroupInviteInfoData groupInviteInfoData;

    @Override
    public void afterViews() {
        // The base setup runs first, so the visibility changes in initUserIntroView are applied
        // after it.
        super.afterViews();
        // init ui
        initUserIntroView();
    }

    @Override
    protected String getGroupName() {
        // The name comes from the invite data, while the photo comes from the local group cache.
        return groupInviteInfoData.tenantName;
    }

    @Override
    protected void initViewEbo() {
        // viewType, did, tid and uid are base-class fields, and the invite data is handed on so
        // the view data can be built from it.
        infoViewEbo = InfoViewEboCreator.create(viewType, did, tid, uid, groupInviteInfoData);
    }

    @Override
    protected void initGroupPhoto() {
        // A null URL is passed on as is. The display options are built from the default builder
        // with the shutterstock drawable.
        String photoPath = getGroupPhotoUrl(ImageSizeEnum.Large);
        DisplayImageOptions options = ImageLoaderConstant
                .cloneDefaultDisplayImageOptionsBuilder(R.drawable.shutterstock).build();
        BddImageLoader.displayImage(photoPath, new TinyImageViewAware(photoBackground), options);
    }

    /**
     * Picks which cached group supplies the photo. Members and non-global users read
     * queryMyDispGroupData(did, tid). A global user who is not yet a member gets the first entry
     * of queryBizzGroupList.
     */
    private String getGroupPhotoUrl(ImageSizeEnum imageSize) {
        DispGroupData groupData = null;
        if (alreadyMember()) {
            groupData = groupDao.queryMyDispGroupData(did, tid);
        } else {
            if (isGlobalUserType()) {
                try {
                    List<Group> bizzGroupList = groupDao.queryBizzGroupList();
                    if (bizzGroupList != null && bizzGroupList.size() > 0)
                        groupData = bizzGroupList.get(0);
                } catch (SQLException e) {
                    // The exception is only printed, so groupData stays null and the method
                    // returns null.
                    e.printStackTrace();
                }
            } else {
                groupData = groupDao.queryMyDispGroupData(did, tid);
            }
        }

        if (groupData != null) {
            // The switch has no default, so any other size value also returns null.
            switch (imageSize) {
            case Original:
                return groupData.getPhotoUrl();
            case Large:
                return groupData.getPhotoLargeUrl();
            case Medium:
                return groupData.getPhotoMediumUrl();
            case Small:
                return groupData.getPhotoSmallUrl();
            case Tiny:
                return groupData.getPhotoTinyUrl();
            }
        }

        return null;
    }

    private void initUserIntroView() {
        // The tool block is hidden in every case. The function and status blocks are also hidden
        // when the profile shown is the viewer's own.
        toolBlock.setVisibility(View.GONE);
        if (infoViewEbo.isSelf()) {
            functionBlock.setVisibility(View.GONE);
            statusDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPhotoUrl(ImageSizeEnum imageSize) {
        String photoPath = null;

        // Invite data without a photo falls back to the shared lookup. For a GLOBAL_USER view, the
        // user's domain is outsideDid rather than did.
        if (groupInviteInfoData.userPhoto == null) {
            String userDomainDid = isGlobalUserType() ? outsideDid : did ; 
            photoPath = getUserPhotoUrl(userDomainDid, infoViewEbo.getUid(), groupInviteInfoData.userDispName, imageSize);
        } else {
            // With a photo attached, the URL for the requested size is read from it. The switch
            // has no default, so any other size leaves photoPath null.
            switch (imageSize) {
            case Original:
                photoPath = groupInviteInfoData.userPhoto.url;
                break;
            case Large:
                photoPath = groupInviteInfoData.userPhoto.getLargeUrl();
                break;
            case Medium:
                photoPath = groupInviteInfoData.userPhoto.getMediumUrl();
                break;
            case Small:
                photoPath = groupInviteInfoData.userPhoto.getSmallUrl();
                break;
            case Tiny:
                photoPath = groupInviteInfoData.userPhoto.getTinyUrl();
                break;
            }
        }
        return photoPath;
    }

    @Override
    protected void initInfoTitle() {
        // The ARGB value has alpha 0x7f, which gives roughly half-transparent white behind the
        // header.
        headerLayout.setBackgroundColor(Color.parseColor("#7fffffff"));
        // The outgoing-request header appears only while an invite is pending or a request is
        // processing; every other case gets the add-member header.
        if (isReqStateNotExist()) {
            if (invitationHasBeenSent())
                title.setText(R.string.bdd_system_common_header_outgoingRequest);
            else
                title.setText(R.string.bdd_746m_5_ppHeader_addMember);
        } else {
            if (addMemberSuccess() || addMemberInDomainSuccess())
                title.setText(R.string.bdd_746m_5_ppHeader_addMember);
            else if (addMemberProcessing() || addMemberInDomainProcessing())
                title.setText(R.string.bdd_system_common_header_outgoingRequest);
            else {
                if (isGlobalUserType())
                    title.setText(R.string.bdd_746m_5_ppHeader_addMember);
                else
                    title.setText(R.string.bdd_746m_5_ppHeader_addMember);
            }
        }
    }

    @Override
    protected void initStatusDescription() {
        // Checks run in priority order. For example, userInGroup true with invitePending also true
        // shows alreadyMember, because the first match wins.
        if (isReqStateNotExist()) {
            if (alreadyMember())
                setStatusDescription(R.string.bdd_746m_4_status_alreadyMember);
            else if (invitationHasBeenSent())
                setStatusDescription(R.string.bdd_system_common_status_inviteSent);
            else if (cannotInvite())
                setStatusDescription(R.string.bdd_717m_1_msg_cannotAdd);
            else
                statusDescription.setVisibility(View.GONE);
        } else {
            // Request states take the place of the flags. Success maps to already member,
            // processing to invite sent, rejected to cannot add, and anything else hides the text.
            if (addMemberSuccess() || addMemberInDomainSuccess())
                setStatusDescription(R.string.bdd_746m_4_status_alreadyMember);
            else if (addMemberProcessing() || addMemberInDomainProcessing())
                setStatusDescription(R.string.bdd_system_common_status_inviteSent);
            else if (addMemberReject() || addMemberInDomainReject())
                setStatusDescription(R.string.bdd_717m_1_msg_cannotAdd);
            else
                statusDescription.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initFunctionBtn() {
        if (isReqStateNotExist()) {
            // Both branches clear functionBlock first, so calling this again replaces the buttons
            // instead of adding a second set.
            functionBlock.removeAllViews();

            if (alreadyMember()) {
                showAddMemberCloseBtn();
            } else if (invitationHasBeenSent()) {
                // The viewer's own Member record for the tenant decides whether a cancel button is
                // offered. It is dereferenced directly, so it must exist.
                Member self = memberDao.self(infoViewEbo.getTid());
                // Only owners and admins may cancel. A global user gets the domain-invite cancel,
                // anyone else the member-invite cancel.
                if (UserType.identifyOwnerAdmin(self.userType)) {
                    if (isGlobalUserType())
                        showCancelDomainInviteBtn();
                    else
                        showCancelInviteBtn();
                } else {
                    showAddMemberCloseBtn();
                }
            } else if (cannotInvite()) {
                showAddMemberCloseBtn();
            } else {
                // No pending state and no blocking flag: global users are offered the domain
                // invite and others the plain member add.
                if (isGlobalUserType())
                    showAddMemberInDomainBtn();
                else
                    showAddMemberBtn();
            }
        } else {
            functionBlock.removeAllViews();
            if (addMemberSuccess() || addMemberInDomainSuccess()) {
                showAddMemberCloseBtn();
            } else if (addMemberProcessing() || addMemberInDomainProcessing()) {
                Member self = memberDao.self(infoViewEbo.getTid());
                // Same owner/admin test as above, written as a direct enum comparison.
                if ((self.userType == TenantUserTypeEnum.Admin) || (self.userType == TenantUserTypeEnum.Owner)) {
                    if (isGlobalUserType())
                        showCancelDomainInviteBtn();
                    else
                        showCancelInviteBtn();
                } else {
                    showAddMemberCloseBtn();
                }
            } else if (addMemberReject() || addMemberInDomainReject()) {
                showAddMemberCloseBtn();
            } else {
                if (isGlobalUserType())
                    showAddMemberInDomainBtn();
                else
                    showAddMemberBtn();
            }
        }
    }

    private boolean isGlobalUserType() {
        // equals is called on the constant, so a null viewType counts as not global instead of
        // throwing.
        return InfoViewEboCreator.Type.GLOBAL_USER.equals(viewType);
    }

    private boolean isReqStateNotExist() {
        // True only when both states are null. A single non-null state moves every decision in
        // this class to the state-based branch.
        return memberReqStateFsm == null && domainReqStateFsm == null;
    }

    private boolean addMemberProcessing() {
        return memberReqStateFsm != null && memberReqStateFsm == MemberReqStateFsm.Processing;
    }

    private boolean addMemberSuccess() {
        return memberReqStateFsm != null && memberReqStateFsm == MemberReqStateFsm.Success;
    }

    private boolean addMemberReject() {
        return memberReqStateFsm != null && memberReqStateFsm == MemberReqStateFsm.Rejected;
    }

    private boolean addMemberInDomainProcessing() {
        return domainReqStateFsm != null && domainReqStateFsm == DomainReqStateFsm.Processing;
    }

    private boolean addMemberInDomainSuccess() {
        return domainReqStateFsm != null && domainReqStateFsm == DomainReqStateFsm.Success;
    }

    private boolean addMemberInDomainReject() {
        return domainReqStateFsm != null && domainReqStateFsm == DomainReqStateFsm.Rejected;
    }

    private boolean cannotInvite() {
        // A nullable Boolean, where only an explicit false blocks inviting. Null or true both
        // allow it.
        return groupInviteInfoData.canInvite != null &&  !groupInviteInfoData.canInvite;
    }

    private boolean invitationHasBeenSent() {
        // Only an explicit true counts as pending; null is treated as no invite sent.
        return groupInviteInfoData.invitePending != null && groupInviteInfoData.invitePending;
    }

    private boolean alreadyMember() {
        // Only an explicit true counts as a member, and that choice also selects which group the
        // photo is read from.
        return groupInviteInfoData.userInGroup != null && groupInviteInfoData.userInGroup;
    }
}
