/*
 * Shows a group member's profile in a dialog fragment and lets a higher-ranked viewer remove that
 * member, or remove and block them. onCreate loads the viewer's display data for the group named
 * by infoViewEbo.getTid(). afterViews and the hooks overridden from BaseUserInfoDialog use that
 * data and infoViewEbo to fill the title, photos, status line and buttons. The remove button opens
 * a confirmation whose text and buttons depend on the group's tenant type. The chosen action runs
 * in a background task that calls one of two resource proxies and then dismisses this dialog.
 * Because several methods read groupData, onCreate has to run before they do.
 */
package com.cydador.bdd.android.ui.userInfoView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.UserTypeEnum;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.rsc.BDD790MRscProxy;
import com.cydador.bdd.android.rsc.BDD854MRscProxy;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.DialogHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.widget.TinyImageViewAware;

import java.sql.SQLException;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EFragment(resName="bdd_user_info_dialog")
public class BDD854MMemberInfoDialog extends BaseUserInfoDialog {
    private static final Logger logger = LoggerFactory.getLogger(BDD854MMemberInfoDialog.class);

    /**
     * Set once in onCreate. getGroupName, isGroupOwnerOrAdmin and the remove flow use it without a
     * null check, while initGroupPhoto allows it to be null.
     */
    private DispGroupData groupData;

    @SuppressLint("StringFormatMatches")
    @Click(resName = "btn_remove")
    protected void onRemoveButtonClicked(){
        // WdRoot and OdRoot groups show robot-specific text when the stored user type for uid/did
        // is Robot, and otherwise a message that also includes the app's lower-domain naming.
        // TempChat groups use the common removal text, and every other tenant type uses the 854m
        // text.
        String displayName = getUserDisplayName();
        String content;
        if (TenantTypeEnum.WdRoot.equals(groupData.getTenantType())
            || TenantTypeEnum.OdRoot.equals(groupData.getTenantType())) {

            // Removing robots for W/OD is a bit different.
            if (UserTypeEnum.Robot.equals(userExtDao.queryUserType(uid, did))) {
                content = getString(R.string.bdd_854m_0_ppContent_removeRobot);
            } else {
                content = getString(R.string.bdd_854m_1_ppContent_removeConfirmW, displayName, skyMobileSetting.getLowerDomainNamingByAppType());
            }
        } else {
            if (TenantTypeEnum.TempChat.equals(groupData.getTenantType())) {
                content = getString(R.string.bdd_system_common_ppContent_removeConfirm,displayName);
            } else {
                content = getString(R.string.bdd_854m_1_ppContent_removeConfirm,displayName);
            }
        }

        // The remove label is coloured colorPrimary over its whole length so it stands apart from
        // the uncoloured cancel label.
        SpannableString removeSS =
            new SpannableString(getString(R.string.bdd_854m_1_btn_remove));
        removeSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(app,R.color.colorPrimary)),
            0, removeSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String cancelStr = getString(R.string.bdd_system_common_btn_cancel);
        DialogHelper dialog;
        // TempChat groups get only remove and cancel. Their remove listener also dismisses this
        // info dialog right away, before the task starts.
        if (TenantTypeEnum.TempChat.equals(groupData.getTenantType()))
        {
            dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Vertical, null, content);
            dialog.setButtonText(new CharSequence[]{removeSS,cancelStr} );
            dialog.setButtonListeners(v -> {
                    dialog.dismiss();
                    this.dismiss();
                    callRemoveMemberInGroupTask();
                },v -> dialog.dismiss());
        }
        else
        {
            dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Three_Button_Vertical, null, content);

            SpannableString removeBlockSS =
                new SpannableString(getString(R.string.bdd_854m_1_btn_removeBlock));
            removeBlockSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(app,R.color.colorPrimary)),
                0, removeBlockSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The texts are listed in the same order as the three listeners below: remove,
            // remove-and-block, cancel.
            dialog.setButtonText(new CharSequence[]{removeSS,removeBlockSS,cancelStr} );
            dialog.setButtonListeners(v -> {
                dialog.dismiss();
                callRemoveMemberInGroupTask();
            },v -> {
                dialog.dismiss();
                // The remove-and-block choice starts only BlockMemberInGroupTask; no separate
                // removal task is queued alongside it.
                callRemoveAndBlockMemberInGroupTask();
            },v -> dialog.dismiss());
        }
        dialog.show();
    }

    @SuppressLint("StaticFieldLeak")
    private class RemoveMemberInGroupTask extends AccAsyncTask<Void, Void, RestResult<Void>> {

        RemoveMemberInGroupTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected RestResult<Void> doInBackground(final Void... params) {
            RestResult<Void> result = null;
            try {
                // When the tenant id equals the domain id (ignoring case), the 854M proxy is
                // called with did and uid. Otherwise the 790M proxy is called and also receives
                // the tid.
                if(infoViewEbo.getTid().equalsIgnoreCase(infoViewEbo.getDid())) {
                    BDD854MRscProxy proxy = new BDD854MRscProxy();
                    result = (RestResult) proxy.removeMember(infoViewEbo.getDid(), infoViewEbo.getUid());
                } else {
                    BDD790MRscProxy proxy = new BDD790MRscProxy();
                    result = (RestResult) proxy.removeMember(infoViewEbo.getDid(), infoViewEbo.getTid(), infoViewEbo.getUid());
                }
            } catch(RestException e) {
                // On a RestException the result stays null, the task is cancelled and the error is
                // passed to SkyServiceUtil together with the hosting activity.
                cancelOnException(e);
                SkyServiceUtil.handleException(BDD854MMemberInfoDialog.this.getActivity(), e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(final RestResult<Void> result) {
            super.onPostExecute(result);
            BDD854MMemberInfoDialog.this.dismiss();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class BlockMemberInGroupTask extends AccAsyncTask<Void, Void, RestResult<Void>> {

        BlockMemberInGroupTask(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected RestResult<Void> doInBackground(final Void... params) {
            RestResult<Void> result = null;
            try {
                if(infoViewEbo.getTid().equalsIgnoreCase(infoViewEbo.getDid())) {
                    BDD854MRscProxy proxy = new BDD854MRscProxy();
                    result = (RestResult) proxy.blockMember(infoViewEbo.getDid(), infoViewEbo.getUid());
                } else {
                    BDD790MRscProxy proxy = new BDD790MRscProxy();
                    result = (RestResult) proxy.blockMember(infoViewEbo.getDid(), infoViewEbo.getTid(), infoViewEbo.getUid());
                }
            } catch(RestException e) {
                cancelOnException(e);
                SkyServiceUtil.handleException(BDD854MMemberInfoDialog.this.getActivity(), e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(final RestResult<Void> result) {
            super.onPostExecute(result);
            BDD854MMemberInfoDialog.this.dismiss();
        }
    }

    private void callRemoveMemberInGroupTask() {
        RemoveMemberInGroupTask task = new RemoveMemberInGroupTask(context);
        task.execute();
        // The task is registered with manageAsyncTask only after execute() has been called on it.
        manageAsyncTask(task);
    }

    private void callRemoveAndBlockMemberInGroupTask() {
        BlockMemberInGroupTask task = new BlockMemberInGroupTask(context);
        task.execute();
        manageAsyncTask(task);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the viewer's own view of the group named by the member's tid. Later hooks depend
        // on this value.
        groupData = groupDao.queryMyDispGroupData(infoViewEbo.getTid());
    }

    @Override
    public void afterViews() {
        super.afterViews();
        initMemberView();
    }

    @Override
    protected String getGroupName() {
        return groupData.getTenantName();
    }

    /**
     * Buddies get the alias-edit and favorite controls. For the viewer's own profile the function
     * block is hidden, and the self tools appear only when this is not my shelf. Every path then
     * goes on to decide whether the operation view is shown.
     */
    private void initMemberView(){
        if (infoViewEbo.isBuddy()) {
            editAlias.setVisibility(View.VISIBLE);
            favorite.setVisibility(View.VISIBLE);

        } else if (infoViewEbo.isSelf()) {
            functionBlock.setVisibility(View.GONE);

            if (isMyShelf) {
                selfToolBlock.setVisibility(View.GONE);
            } else {
                selfToolBlock.setVisibility(View.VISIBLE);
            }
        }

        enableOperationView();
    }

    @Override
    protected void initGroupPhoto() {
        // Uses the group's large photo as the dialog background, with the stock drawable as the
        // loader's default image. Nothing is loaded when there is no group data or the URL is
        // null.
        String photoPath = null;
        if(groupData != null) {
            photoPath = groupData.getPhotoLargeUrl();
        }

        if(photoPath != null) {
            DisplayImageOptions options = ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder(R.drawable.shutterstock)
                    .build();
            BddImageLoader.displayImage(photoPath, new TinyImageViewAware(photoBackground), options);
        }
    }

    @Override
    protected void initInfoTitle() {
        // Buddy groups get a fully transparent header and my shelf gets a fixed title. Other
        // groups show a name from the cached Group, or a transparent header if no cached Group
        // exists. A SQLException is only logged and leaves the title as it was.
        if (infoViewEbo.isBuddyGroup()) {
            headerLayout.getBackground().mutate().setAlpha(0);
        } else if (isMyShelf) {
            title.setText(R.string.bdd_781m_1_header_myShelf);
        } else {
            try {
                Group group = groupDao.queryForId(infoViewEbo.getTid());
                if (group != null) {
                    title.setText(displayNameRetriever.obtainGroupName(group.tid));
                } else {
                    headerLayout.getBackground().mutate().setAlpha(0);
                }
            } catch (SQLException e) {
                logger.error(e.getMessage(), e);
            }
        }
    }

    @Override
    public String getPhotoUrl(ImageSizeEnum imageSize) {
        // A buddy-group tid and my shelf both fall back to the user's general photo. Every other
        // group uses the member photo for that tid.
        String userPhotoUrl;
        // View the photo user uploaded to each group as top priority (for any members and buddies).
        if (!buddyDao.isBuddyGroup(infoViewEbo.getTid()) && !isMyShelf) {
            userPhotoUrl = getMemberPhotoUrl(infoViewEbo.getUid(), infoViewEbo.getTid(),imageSize);
        } else {
            userPhotoUrl = getUserPhotoUrl(infoViewEbo.getUid(),imageSize);
        }

        return userPhotoUrl;
    }

    @Override
    protected void initStatusDescription() {
        // Only InvitedMe and RequestSent produce a status line; any other status hides it.
        switch (infoViewEbo.getStatus()) {
            case InvitedMe:
                setStatusDescription(R.string.bdd_747m_2_status_alreadyGotInvited);
                break;
            case RequestSent:
                setStatusDescription(R.string.bdd_system_common_status_inviteSent);
                break;
            default:
                statusDescription.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initFunctionBtn() {
        // The block is cleared first so that repeated calls do not stack the buttons.
        functionBlock.removeAllViews();
        switch (infoViewEbo.getStatus()) {
            case InvitedMe:
                showBeInvitedBtn();
                break;
            case RequestSent:
                showRequestSentBtn();
                break;
            case MyBuddy:
                showToolBlock();
                break;
            default:
                checkIsDeleted();
                break;
        }
    }

    /**
     * A member with any status other than InvitedMe, RequestSent or MyBuddy is offered the
     * add-buddy button only if they are not marked deleted.
     */
    private void checkIsDeleted() {
        boolean deletedUser = infoViewEbo.isMarkDeleted();
        if (!deletedUser) {
            showAddBuddyBtn();
        }
    }

    @Override
    protected CustomButtonConfig getCustomButtonConfig() {
        return new MemberInfoCustomButtonConfig();
    }

    private void enableOperationView() {
        // Operation controls appear only when the viewer outranks the member and the member is not
        // marked deleted. When shown, the main content switches to the top-rounded background.
        if (isGroupOwnerOrAdmin() && !infoViewEbo.isMarkDeleted()) {
            operationView.setVisibility(View.VISIBLE);
            mainContent.setBackgroundResource(R.drawable.bg_bdd730m_user_info_dialog_top_rounded);
        } else {
            operationView.setVisibility(View.GONE);
        }
    }

    private boolean isGroupOwnerOrAdmin() {
        // Compares the enum values and requires the viewer's value to be strictly greater. For
        // example, a viewer at 3 and a member at 2 gives true, while equal values give false. A
        // null viewer type gives false.
        return groupData.getGroupUserType() != null && groupData.getGroupUserType().value() > infoViewEbo.getTenantUserTypeEnum().value();
    }

    /**
     * Lays out the custom buttons at 200dp by 44dp, converted to pixels, stacked vertically.
     */
    private class MemberInfoCustomButtonConfig implements CustomButtonConfig {
        @Override
        public LinearLayout.LayoutParams getParams() {
            return new LinearLayout.LayoutParams((int)mDisplayUtil.getPxFromDp(200), (int)mDisplayUtil.getPxFromDp(44));
        }

        @Override
        public int getParentOrientation() {
            return LinearLayout.VERTICAL;
        }
    }
}
