/*
 * Shows the settings screen for a temporary chat by reusing the in-group settings fragment and
 * changing which rows appear, what the labels say and where actions go. initDisplay first hides
 * group-only rows and then shows upgrade and admin rows by the user's role in mobDispGroupData,
 * then relabels the section headers with chat wording. The navigation overrides open chat-specific
 * screens through Starter or SingleFragmentActivity_. upgradeChatRoom picks a tenant type from the
 * domain and the app type.
 */
package com.cydador.bdd.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.solrotor.abs.android.AbsCoreDataPoint;

public class BDDCustom761MTempChatSettingFragment extends BDDCustom708MInGroupSettingFragment{

    /**
     * Rows that initDisplay shows or hides; favorite, manageApp, lineManageApp and privacy are set
     * to GONE there on every call.
     */
    protected View manageApp;
    protected View lineManageApp;
    protected View privacy;
    protected View favorite;
    protected View upgrade;
    protected View lineUpgrade;
    protected View linePersonalNotification;
    protected View manageGroupArea;

    /**
     * Used only by upgradeChatRoom; the other methods read the inherited skyMobileSetting instead.
     */
    protected SkyMobileSetting setting;

    @Override
    protected void initDisplay() {
        super.initDisplay();

        // The unconditional hide runs first so that the role checks below can show some of these
        // rows again; lineActivityNotification, for example, is hidden here and shown again for
        // owner or admin.
        int goneView = View.GONE;
        setVisibility(goneView, inviteQRCode, lineGroupQRCode, favorite, manageApp, lineManageApp, privacy,
                linePersonalNotification, lineActivityNotification, mBlockMember, lineAddMember);
        boolean isOwnerAdmin = UserType.identifyOwnerAdmin(mobDispGroupData.getGroupUserType());

        setVisibility(isOwnerAdmin ? View.VISIBLE : View.GONE, upgrade, lineActivityNotification, lineUpgrade);
        boolean isOwner = UserType.identifyOwner(mobDispGroupData.getGroupUserType());
        // lineUpgrade is set a second time, and this later call wins: it stays visible only when
        // identifyOwner is true, even where identifyOwnerAdmin showed it.
        setVisibility(isOwner ? View.VISIBLE : View.GONE, lineUpgrade, mAdvance);

        // Runs after super.initDisplay, so the chat wording replaces whatever labels the parent
        // set.
        refactorTextCode();

    }

    @Override
    protected void setActionbar() {
        DoBarHelper.setTitle(this, R.string.bdd_system_common_header_chatSettings);
        DoBarHelper.setSubtitle(this, mobDispGroupData.getTid());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a completed buddy selection closes this screen; any other request or result code is
        // ignored here.
        if (requestCode == RequestCodeStore.SELECT_BUDDY
                && resultCode == RequestCodeStore.FINISHED_SELECT_BUDDY) {
            onBackPressed();
        }
    }

    protected void refactorTextCode(){
        ((TextView)getActivity().findViewById(R.id.tv_sep_my_info)).setText(R.string.bdd_system_common_separator_infoInChat);
        ((TextView)getActivity().findViewById(R.id.tv_sep_member)).setText(R.string.bdd_system_common_separator_chatMembers);
        ((TextView)getActivity().findViewById(R.id.tv_sep_tenant_info)).setVisibility(View.GONE);
        ((TextView)getActivity().findViewById(R.id.tv_sep_manage_tenant)).setText(R.string.bdd_system_common_separator_manageChat);
        ((TextView)getActivity().findViewById(R.id.tv_tenant_notification)).setText(R.string.bdd_system_common_listItem_chatNotifications);
        ((TextView)getActivity().findViewById(R.id.tv_leave_tenant)).setText(R.string.bdd_system_common_listItem_leaveChat);
    }

    @Override
    protected void goInviteMember() {
        String did = mobDispGroupData.getDid();
        String currentOfficialDid = skyMobileSetting.getCurrentOfficialDidByAppType();

        boolean isInOfficial = false;
        // A null did never matches, so no event is tracked for it; navigation below happens either
        // way.
        if ((did != null) && did.equals(currentOfficialDid)) {
            isInOfficial = true;
        }
        if (isInOfficial) {
            BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.AddGroupMembers, AbsCoreDataPoint.FromEnum101A.None, did);
        }
        Starter.tempChatRoomInviteMember(this, mobDispGroupData.getDid(), mobDispGroupData.getTid());
    }

    @Override
    protected void gotoInfoPreview() {
        Starter.startTempChatInfoPreview(getActivity(), tid, mobDispGroupData.getGroupUserType());
    }

    @Override
    protected void goGroupMember() {
        Bundle bundle = new Bundle();
        // The members screen receives "tid" and "did" in its bundle and is hosted by
        // SingleFragmentActivity_, with the fragment given by its canonical class name.
        bundle.putString("tid", this.tid);
        bundle.putString("did", mobDispGroupData.getDid());

        SingleFragmentActivity_.intent(getActivity()).fragmentClass(BDD761M1TempChatMembersFragment_.class.getCanonicalName()).args(bundle).start();
    }

    protected void upgradeChatRoom() {
        // The domain check comes first and keeps ForFriend; otherwise a buddy-type app gives
        // OdGeneral and a work-type app gives WdGeneral. If none of these match, the initial
        // ForFriend stays.
        TenantTypeEnum tte = TenantTypeEnum.ForFriend;
        if(setting.isBelvaLiaDomain(mobDispGroupData.getDid())) {
            tte = TenantTypeEnum.ForFriend;
        } else if (AppType.isBuddyType(getActivity())){
            tte = TenantTypeEnum.OdGeneral;
        } else if (AppType.isWorkType(getActivity())){
            tte = TenantTypeEnum.WdGeneral;
        }

        Starter.upgradeChatroom(getActivity(), tid, tte);
    }

    @Override
    protected void goManagerAdmin() {
        // Passes the current domain id from the inherited skyMobileSetting along with the group
        // data.
        Starter.startTempChatManageAdmin(getActivity(), tid, mobDispGroupData, skyMobileSetting.getCurrentDomainId());
    }

    @Override
    protected String getLeaveMsg() {
        // Replaces the parent's leave prompt with the chat-specific text.
        return getString(R.string.bdd_system_common_ppContent_leaveChat);
    }
}
