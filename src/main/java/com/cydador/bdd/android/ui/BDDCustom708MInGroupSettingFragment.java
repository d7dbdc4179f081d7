/*
 * Shows and edits one group's settings: afterView loads the group's display data, my user record
 * and the chat room state, then fills views whose visibility depends on my role in the group. Two
 * check boxes write through to the server: the chat notification box updates the cached room and
 * then runs a ChatTask, and the starred box runs a StarTenantTask that reverts the box if the
 * server call fails. A broadcast receiver, registered in afterView and removed in onDestroy,
 * refreshes the views when group, user, room mute or starred data changes elsewhere, and mutes the
 * check box listeners while it sets them. The navigation methods open other screens for the group
 * id, and the leave flow picks between deleting, handing over ownership and leaving, based on my
 * role and the member count.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantExtLeaveGroupArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetMemberChatNotifArgData;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSetStarredArgData;
import com.belvalia.bdd.api.android.resource.BDD708MRsc;
import com.belvalia.bdd.api.android.resource.BDD718MRsc;
import com.belvalia.bdd.api.android.resource.BDD790MRsc;
import com.belvalia.sft.android.ui.SFTMemberPhotoView;
import com.cydador.acc.android.data.TenantTypeEnum;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.service.SkyMessagingManager;
import com.cydador.acc.android.service.SkyMessagingManagerProxy;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDDGetMyInfoTask;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.ui.activityNotification.ActivityNotificationContract;
import com.cydador.bdd.android.ui.activityNotification.BDDCustom708M4Fragment_;
import com.cydador.bdd.android.ui.chatSearch.BDD749M4ChatSearchRecordActivity;
import com.cydador.bdd.android.util.BddDataPoint;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.UserType;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.GroupStatusView;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.LongTermApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.solrotor.abs.android.AbsCoreDataPoint;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The injected fields (tid, skyMobileSetting, bam, the DAOs and the views) must all be set before
 * afterView runs, because afterView and the methods it calls use them without null checks;
 * mobDispGroupData is the only field that may still be null then.
 */
public class BDDCustom708MInGroupSettingFragment extends Fragment
{
    private static final Logger logger = LoggerFactory.getLogger(BDDCustom708MInGroupSettingFragment.class);

    /**
     * Group id this screen works on; every DAO lookup, server call and navigation below is keyed
     * by it.
     */
    protected String   tid;
    /**
     * Current domain id, set in afterView and used for my user lookup, the my-info task, chat
     * search and the advanced settings screen.
     */
    private String   did;

    /**
     * Display data for the group, including my user type in it; afterView queries it by tid only
     * when it is still null, and the receiver replaces it when a tenant profile update yields
     * non-null data.
     */
    protected DispGroupData mobDispGroupData;

    protected SkyMobileSetting skyMobileSetting;

    protected BuddyAccountManager bam;

    protected MemberDao memberDao;

    protected GroupDao tenantDao;

    /**
     * Shared room store used to read and write the chat room's notification flag.
     */
    protected RoomDao roomDao = RoomDao.INSTANCE;

    protected UserExtDao userExtDao;

    protected View progress;

    protected SFTMemberPhotoView photoView;

    View mAddMember;

    View mAdvance;

    View lineAddMember;

    View lineMemberList;

    View mBlockMember;

    View lineActivityNotification;

    CheckBox mChatNoti;

    CheckBox starredCheckBox;

    View manageAdminWarningIcon;

    View lineGroupQRCode;

    View inviteQRCode;

    TextView privacyText;

    GroupStatusView groupStatusView;

    /**
     * Last room read by getChatAlertValues or updateChatRoomData; the receiver uses its own local
     * room instead.
     */
    private Room roomData;

    /**
     * My user record for the current domain; when it is null, setMyInfo fetches it in the
     * background.
     */
    private UserExt userExt;

    /**
     * Cleared while the receiver sets mChatNoti from the room, so the check box listener does not
     * send that change back to the room store and the server.
     */
    private boolean isChatNotiDoNotify = true;

    /**
     * Registered with tid in afterView and unregistered in onDestroy.
     */
    private InGroupEventHelper inGroupEventHelper = new InGroupEventHelper();

    /**
     * Order matters: did must be set before the user lookup, and mobDispGroupData must be non-null
     * before initDisplay, initManageAdminUI and initGroupSettings, which read it directly. The
     * cache receiver is registered last, after the views hold their first values.
     */
    protected void afterView() {
        did = skyMobileSetting.getCurrentDomainId();

        // Loaded here only when the caller did not already supply the group's display data.
        if (mobDispGroupData == null) {
            mobDispGroupData = tenantDao.queryMyDispGroupData(tid);
        }

        userExt = userExtDao.queryByUidDid(bam.getUid(), did);
        setActionbar();
        initText();
        initManageAdminUI();
        initGroupStatusView();
        initDisplay();
        initMemberListPhoto();

        initGroupSettings();

        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver, "ACTION_updateTenantProfile",
                "ACTION_updateUserProfile",
                "ACTION_updateRoomMuteSetting",
                "CACHE_ITEM_SOCIAL_LIST_IS_NEW_UPDATE");
        inGroupEventHelper.register(requireActivity(), tid);
    }

    /**
     * The title is fixed and the subtitle is the group name looked up by tid. If the cached group
     * row is missing, or the lookup throws SQLException, the name is looked up by the display
     * data's tid instead. Nothing happens when the activity has no action bar.
     */
    protected void setActionbar() {
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(R.string.bdd_708m_1_header_groupSettings);
        try {
            if(mobDispGroupData != null) {
                Group tenant = tenantDao.queryForId(mobDispGroupData.getTid());
                if(tenant == null) {
                    actionBar.setSubtitle(tenantDao.getTenantName(mobDispGroupData.getTid()));
                } else {
                    actionBar.setSubtitle(tenantDao.getTenantName(tenant.getTid()));
                }
            }
        } catch (SQLException e) {
            if(mobDispGroupData!= null)
                actionBar.setSubtitle(tenantDao.getTenantName(mobDispGroupData.getTid()));
        }
    }

    /**
     * Fills the privacy header string's format argument with the group caption string.
     */
    private void initText() {
        privacyText.setText(getString(R.string.bdd_system_common_header_privacy, getString(R.string.bdd_system_common_txt_groupCap)));
    }

    /**
     * Shown only to the owner, and only when the group has at most one owner or admin, as decided
     * by isShowManageAdminWarning.
     */
    private void initManageAdminUI() {
        manageAdminWarningIcon.setVisibility(isShowManageAdminWarning() ? View.VISIBLE : View.GONE);
    }

    /**
     * A tap on the status view opens the group info preview through groupStatusViewListener.
     */
    private void initGroupStatusView() {
        groupStatusView.setListener(groupStatusViewListener);
    }

    /**
     * Applied in three passes, and a later pass wins for a view named twice: lineAddMember first
     * follows the invite rule, then the owner/admin rule. For example, a plain member who may
     * invite sees mAddMember, the member list line and the QR code entries, but lineAddMember ends
     * up hidden; mBlockMember needs owner or admin, and mAdvance needs owner.
     */
    protected void initDisplay() {
        int addMemberVis = UserType.identifyCanInvite(mobDispGroupData.getWhoCanInvite(), mobDispGroupData.getGroupUserType()) ? View.VISIBLE : View.GONE;
        setVisibility(addMemberVis, mAddMember, lineAddMember, lineMemberList, inviteQRCode, lineGroupQRCode);
        setVisibility(UserType.identifyOwnerAdmin(mobDispGroupData.getGroupUserType()) ? View.VISIBLE : View.GONE, lineAddMember, mBlockMember);
        setVisibility(UserType.identifyOwner(mobDispGroupData.getGroupUserType()) ? View.VISIBLE : View.GONE, mAdvance);
    }

    /**
     * Applies one visibility value to every view given; every view passed must be non-null.
     */
    protected void setVisibility(int visible, View... views) {
        for (View v : views) {
            v.setVisibility(visible);
        }
    }

    /**
     * Collects the uid of each member cached for tid, in DAO order, and hands the list to the
     * photo strip.
     */
    private void initMemberListPhoto() {
        List<String> mapUidList = new ArrayList<>();
        List<Member> list = memberDao.getAllMemberByTid(tid);
        for (Member m : list) {
            mapUidList.add(m.uid);
        }
        photoView.initUI(mapUidList);
    }

    // Group settings
    // BEGIN ---------------------------------------------------------------
    private void initGroupSettings() {
        // Fills the status view, my info, the starred box and the chat notification box from the
        // current display data and room.
        groupStatusView.setData(mobDispGroupData);

        setMyInfo(userExt);
        setStarredCheckBox(mobDispGroupData.isStarred());

        setChatPreference();
    }

    /**
     * The cache receiver is unregistered only while an activity is still attached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
        }
        inGroupEventHelper.unregister(requireActivity());
    }

    /**
     * Passes the back press to the hosting activity; does nothing once the fragment is detached.
     */
    protected void onBackPressed() {
        Activity activity = getActivity();
        if(activity != null){
            activity.onBackPressed();
        }
    }

    /**
     * The first state is set before the listener is attached, so loading the value does not
     * trigger an update. Each later toggle by the user writes the room store first and then sends
     * the setting to the server.
     */
    protected void setChatPreference() {
        mChatNoti.setEnabled(true);
        mChatNoti.setChecked(getChatAlertValues());
        mChatNoti.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChatNotiDoNotify) return;
            updateChatRoomData(isChecked);
            updateChatPrefs(isChecked);
        });
    }

    /**
     * Returns the cached room's notification flag. When no room is cached, it starts loading the
     * room for tid and returns true; it also returns true when the query throws, so the box
     * defaults to checked.
     */
    private Boolean getChatAlertValues() {
        try {
            roomData = roomDao.queryForId(tid);
            if (roomData != null) {
                return roomData.enableIMNotification;
            } else {
                SkyMessagingManagerProxy.INSTANCE.loadChatRoom(tid, null);
            }
        } catch (SQLException e) {
            logger.debug("Failed to query room data......" + getString(R.string.bdd_system_common_btn_attach), e);
        }
        return true;
    }

    /**
     * Writes the new flag into the cached room for tid. When no room is cached, nothing is stored
     * locally and a load of the room starts instead; updateChatPrefs sends the server request in
     * either case.
     */
    private void updateChatRoomData(boolean isChecked) {
        try {
            roomData = roomDao.queryForId(tid);
            if (roomData != null) {
                roomData.enableIMNotification = Utils.safeGet(isChecked);
                roomDao.update(roomData);
            } else {
                SkyMessagingManagerProxy.INSTANCE.loadChatRoom(tid, null);
            }
        } catch (SQLException e) {
            logger.debug("Failed to query room data......" + getString(R.string.bdd_system_common_btn_attach), e);
        }
    }

    /**
     * Builds the request for this group and runs it on a ChatTask bound to the current activity.
     */
    private void updateChatPrefs(boolean isChecked) {
        TenantUserMapExtSetMemberChatNotifArgData arg = new TenantUserMapExtSetMemberChatNotifArgData();
        arg.tid = tid;
        arg.chatNotif = Utils.safeGet(isChecked);
        final ChatTask task = new ChatTask(getActivity());
        task.execute(arg);
    }
    // -------------------------------------------------------------- END
    private class ChatTask extends AccAsyncTask<TenantUserMapExtSetMemberChatNotifArgData, Void, RestResult<Object>> {

        ChatTask(Context context) {
            super(context);
        }

        /**
         * Sends only the first argument, scoped to the current domain id. A successful result is
         * returned; otherwise the task is cancelled with the REST exception and null is returned.
         */
        @Override
        protected RestResult<Object> doInBackground(TenantUserMapExtSetMemberChatNotifArgData... params) {
            Ids ids = new Ids().did(getCurrentDid());
            RestResult<Object> result = RestRscHolder.getObjectMap(BDD718MRsc.class).setMemberChatNotifSync(params[0], ids);

            if (result.isSuccess()) {
                return result;
            } else {
                cancelOnException(result.getRestException());
                return null;
            }
        }
        @Override
        protected void onPostExecute(RestResult<Object> result) {
            // Shows the success toast after the base class's post-execute handling.
            super.onPostExecute(result);
            MessageUtil.showToastNoTrack(BDDCustom708MInGroupSettingFragment.this.getActivity(), R.string.update_success);
        }
    }

    /**
     * Cleared while the receiver sets starredCheckBox from the cached group, so the star listener
     * does not start a StarTenantTask for a change that came from the cache.
     */
    private boolean isStarredCheckBoxDoNotify = true;

    /**
     * Refreshes my info, the starred box and the status view from the current display data; does
     * nothing before that data exists.
     */
    private void updateNameAndPhoto(){
        if(mobDispGroupData == null) return;
        updatePreference(mobDispGroupData);
    }

    /**
     * Handles the four actions registered in afterView. It ignores any broadcast once the activity
     * is missing, finishing or destroyed, because every branch updates views.
     */
    private BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() ) {
                return;
            }

            if(intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                if ("ACTION_updateTenantProfile".equals(action)) {
                    // A null reload leaves the screen showing the previous data instead of
                    // clearing it.
                    DispGroupData data = tenantDao.queryMyDispGroupData(tid);
                    if (data == null) {
                        return;
                    }
                    mobDispGroupData = data;
                    initDisplay();
                    setActionbar();

                    groupStatusView.setData(mobDispGroupData);
                    initManageAdminUI();
                    initMemberListPhoto();

                } else if ("ACTION_updateUserProfile".equals(action)) {
                        updateNameAndPhoto();
                } else if( "ACTION_updateRoomMuteSetting".equals(action) ) {
                    try {
                        // Falls back to downloading the room when it is not cached; any failure,
                        // including one from the download, is only logged and leaves the box
                        // unchanged.
                        Room roomData = roomDao.queryByTid(tid);

                        if (roomData == null) {
                            roomData = roomDao.downloadChatRoomData(tid);
                        }

                        if (roomData != null) {
                            // The flag is cleared around setChecked, so this programmatic change
                            // does not write back to the room or the server.
                            isChatNotiDoNotify = false;
                            mChatNoti.setChecked(roomData.enableIMNotification);
                            isChatNotiDoNotify = true;
                        }
                    }catch (Exception e){
                        logger.error("", e);
                    }
                } else if ( "CACHE_ITEM_SOCIAL_LIST_IS_NEW_UPDATE".equals(action) ){
                    if(getActivity() == null) {
                        return;
                    }

                    // Only the starred flag is refreshed here, again with the listener muted by
                    // the flag.
                    Group tenantDetail = tenantDao.queryGroup(tid);
                    if (tenantDetail != null) {
                        isStarredCheckBoxDoNotify = false;
                        starredCheckBox.setChecked(tenantDetail.starred);
                        isStarredCheckBoxDoNotify = true;
                    }
                }
            }
        }
    };

    /**
     * The parameter shadows the field, and updateNameAndPhoto passes the field itself. setMyInfo
     * does work only while userExt is null.
     */
    protected void updatePreference(DispGroupData mobDispGroupData) {
        if(mobDispGroupData == null) return;

        //1. picture + name
        setMyInfo(userExt);
        //2. starred
        setStarredCheckBox(mobDispGroupData.isStarred());
        groupStatusView.setData(mobDispGroupData);
    }

    /**
     * Acts only when no user is given: it fetches my info for did in the background and feeds the
     * result back into this method, skipping that step if the fragment has lost its activity by
     * then. A non-null user leaves the screen as it is.
     */
    protected void setMyInfo(UserExt user) {
        if(user == null) {
            BDDGetMyInfoTask task = new BDDGetMyInfoTask(getActivity(), did);
            task.setOnTaskListener(u -> {
                if (getActivity() == null) return;
                setMyInfo(u);
            });
            task.execute();
        }
    }

    /**
     * Sends the starred flag for one group to the server and, when the server accepts it, stores
     * the flag in the group cache.
     */
    private class StarTenantTask extends LongTermAsyncTask<Void, Void, Void> {

        private TenantUserMapExtSetStarredArgData args = new TenantUserMapExtSetStarredArgData();

        /**
         * Set only in the background step after a successful server call, and read in
         * onPostExecute.
         */
        private boolean success;

        private StarTenantTask(Context context, String tid, boolean star) {
            super(context);
            args.tid = tid;
            args.starred = star;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                logger.debug(String.format("starred tenant[%1$s, %2$s]",  args.tid, args.starred));
                RestResult<Object> res = RestRscHolder.getObjectMap(BDD708MRsc.class).setStarredSync(args, new Ids().did(getCurrentDid()));
                if (res.isSuccess()) {
                    success = true;
                    int updated = tenantDao.starTenant(args.tid, args.starred);
                    if (updated == 1) {
                        logger.debug(String.format("starred tenant[%1$s, %2$s] updated", args.tid, args.starred));
                    }
                }
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // On failure, the box is set to the opposite of the requested value through
            // setStarredCheckBox, which detaches the listener first so the revert does not start
            // another task. For example, checking the box sends starred true; if the server
            // rejects it, the box returns to unchecked.
            if (!success) {
                if (starredCheckBox != null) {
                    setStarredCheckBox(!args.starred);
                }
                return;
            }
            MessageUtil.showToastNoTrack(getContext(), R.string.bdd_system_common_msg_successful);
        }
    }

    private CompoundButton.OnCheckedChangeListener starredCheckBoxOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ignored while isStarredCheckBoxDoNotify is false; otherwise each toggle starts a
            // StarTenantTask for the display data's tid with the new state.
            if(!isStarredCheckBoxDoNotify) return;

            StarTenantTask task = new StarTenantTask(getActivity(),
                    mobDispGroupData.getTid(), isChecked);
            task.execute();
        }
    };

    /**
     * Detaches the listener while setting the state, so a programmatic change never starts a
     * StarTenantTask, then reattaches it.
     */
    private void setStarredCheckBox(boolean starred) {
        starredCheckBox.setOnCheckedChangeListener(null);
        starredCheckBox.setEnabled(true);
        starredCheckBox.setChecked(starred);
        starredCheckBox.setOnCheckedChangeListener(starredCheckBoxOnCheckedChangeListener);
    }

    private boolean isShowManageAdminWarning() {
        // True only for the owner, and only when the cached owner/admin count for tid is at most
        // one: a count of 1 shows the warning and a count of 2 hides it.
        return UserType.identifyOwner(mobDispGroupData.getGroupUserType()) && memberDao.getOwnerAdminsCountFromGroup(tid) <=1;
    }

    private GroupStatusView.Listener groupStatusViewListener = this::gotoInfoPreview;

    protected void gotoInfoPreview() {
        Starter.startBDDCustom710GroupInfoPreview(getActivity(), tid, mobDispGroupData.getGroupUserType());
    }

    /**
     * The add-members data point is tracked only when the current domain id is non-null and equals
     * the official domain id for the app type; the invite screen opens either way with the group's
     * display data.
     */
    protected void goInviteMember() {
        String currDomId = skyMobileSetting.getCurrentDomainId();
        boolean isOfficialDomain = currDomId != null && currDomId.equals(
                skyMobileSetting.getCurrentOfficialDidByAppType());

        if (isOfficialDomain) {
            BddDataPoint.track101A(AbsCoreDataPoint.ActionEnum101A.AddGroupMembers,
                    AbsCoreDataPoint.FromEnum101A.None,
                    currDomId);
        }

        BDD732InviteMembersActivity_.intent(getActivity()).groupData(mobDispGroupData).start();
    }

    protected void goGroupMember() {
        // Uses the domain id stored in the group data, not the current domain id.
        Starter.startRosterPage(getActivity(), tid, mobDispGroupData.getDid());
    }

    void goGroupPrivacy() {
        Starter.startBDDCustom710M1Privacy(getActivity(), tid, mobDispGroupData.getGroupUserType());
    }

    void goManageApp() {
        Starter.startBDD765MToolStoreFragment(getActivity(), mobDispGroupData,
                tid, UserType.identifyOwnerAdmin(mobDispGroupData.getGroupUserType()));
    }

    void goBlockedMember(){
        Starter.startBDDCustom744M1Fragment(getActivity(), tid);
    }

    void goAdvance() {
        // Does nothing until display data is available.
        if(mobDispGroupData != null) {
            Starter.startBDDAdvance(getActivity(), tid, did, mobDispGroupData.getGroupUserType(), mobDispGroupData.getTenantName(), mobDispGroupData);

        }
    }

    void goActivityNotification() {
        // Passes the group id and the cached group name in a view state to the activity
        // notification fragment, hosted in a single-fragment activity.
        String groupName = tenantDao.getTenantName(mobDispGroupData.getTid());
        ActivityNotificationContract.ViewState viewState = new ActivityNotificationContract.ViewState(tid, groupName);
        Bundle args = BDDCustom708M4Fragment_.builder()
                .viewState(viewState)
                .args();
        SingleFragmentActivity_.intent(getActivity())
                .fragmentClass(BDDCustom708M4Fragment_.class.getCanonicalName())
                .args(args)
                .start();
    }

    protected void goChatSearch() {
        // Opens chat search for this group in the current domain, with an empty string and two
        // true flags.
        BDD749M4ChatSearchRecordActivity.start(requireActivity(), tid, did, mobDispGroupData.isBizGroup(),
                "",
                true, true);
    }

    void goInviteQRCode() {
        Starter.startGroupQRCode(getActivity(), tid);
    }

    void goLeaveGroup(){
        // An owner who is the only member gets the delete confirmation, because leaving would
        // empty the group; everyone else gets the leave dialog. For example, an owner in a group
        // of 3 members goes through the leave dialog and then the handover dialog.
        if (UserType.identifyOwner(mobDispGroupData.getGroupUserType()) && mobDispGroupData.getNumOfMembers() == 1) {
            showLeaveConfirmDialog();
        } else {
            showLeaveGroupDialog();
        }
    }

    protected void goManagerAdmin(){
        Starter.startBDDCustom726M1(getActivity(), tid, mobDispGroupData, skyMobileSetting.getCurrentDomainId());
    }

    private void showLeaveConfirmDialog() {
        String content;
        // The message depends on the tenant type: OdRoot and WdRoot groups get a text that
        // includes the domain naming for the app type, TempChat gets its own text, and any other
        // type gets the group text. Confirming hands over to DeleteGroupVerificationDialog with
        // this fragment and the group data.
        boolean isPlatformTenant = TenantTypeEnum.OdRoot.equals(mobDispGroupData.getTenantType())
                || TenantTypeEnum.WdRoot.equals(mobDispGroupData.getTenantType());
        if (isPlatformTenant) {
            // OD Root Group / WD Root Group
            content = getString(R.string.bdd_754m_0_ppContent_lastMemberDelete, skyMobileSetting.getDomainNamingByAppType());
        } else {
            content = TenantTypeEnum.TempChat.equals(mobDispGroupData.getTenantType()) ?
                    getString(R.string.bdd_system_common_ppContent_lastMemberDelete)
                    : getString(R.string.bdd_708m_0_msg_lastMemberDelete);
        }
        DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, content);
        dialog.setButtonText(getString(R.string.bdd_system_common_btn_cancel),
                getString(R.string.bdd_system_common_btn_delete));
        dialog.setButtonListeners(
                v -> dialog.dismiss(),
                v -> {
                    dialog.dismiss();
                    new DeleteGroupVerificationDialog(BDDCustom708MInGroupSettingFragment.this, mobDispGroupData).start();
                });
        dialog.show();
    }

    private void showLeaveGroupDialog() {
        // Confirming sends an owner to the handover dialog instead of leaving directly; any other
        // user leaves at once through doLeaveGroup.
        DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getLeaveMsg());
        dialog.setButtonText(getString(R.string.bdd_system_common_btn_cancel),
                getString(R.string.bdd_system_common_btn_leave));
        dialog.setButtonListeners(
                v -> dialog.dismiss(),
                v -> {
                    dialog.dismiss();
                    if (UserType.identifyOwner(mobDispGroupData.getGroupUserType())) {
                        showHandoverDialog();
                    } else {
                        doLeaveGroup();
                    }
                });
        dialog.show();
    }

    protected String getLeaveMsg() {
        return getString(R.string.bdd_708m_1_ppContent_leaveGroup);
    }

    private void showHandoverDialog() {
        // The text differs for TempChat groups. The positive button opens the change-owner screen
        // for tid with an empty string argument, and only while display data exists; the owner
        // does not leave from this dialog.
        DialogHelper dialog = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, TenantTypeEnum.TempChat.equals(mobDispGroupData.getTenantType()) ?
                getString(R.string.bdd_system_common_ppContent_leaveWithoutChange)
                : getString(R.string.bdd_708m_1_ppContent_leaveWithoutChange));
        dialog.setButtonText(getString(R.string.bdd_system_common_btn_cancel),
                getString(R.string.bdd_708m_2_listItem_changeOwner));
        dialog.setButtonListeners(
                v -> dialog.dismiss(), //cancel
                v -> {
                    dialog.dismiss();
                    if (mobDispGroupData != null) {
                        Starter.startBDDCustom711M1(getActivity(), tid, "");
                    }
                });
        dialog.show();
    }

    /**
     * On success the group and its chat room are removed from the local cache, a group update is
     * broadcast and the app returns to the global home, since this screen's group no longer applies.
     */
    private void doLeaveGroup() {
        TenantExtLeaveGroupArgData rArg = new TenantExtLeaveGroupArgData();
        rArg.tid = tid;
        // Unlike the other server calls here, this request is scoped by the group id instead of
        // the domain id.
        Ids ids = new Ids().tid(tid);
        RestRscHolder.getObjectMap(BDD790MRsc.class).leaveGroupAsync(rArg, ids,
                new LongTermApiCallback<Void>(this) {
            @Override
            public void onSuccess(RestResult<Void> result) {
                MessageUtil.showToastNoTrack(BDDCustom708MInGroupSettingFragment.this.getActivity(), R.string.update_success);
                tenantDao.deleteGroupByTid(tid);
                SkyMessagingManager.removeChatRoomByTid(tid);
                CacheUpdatedActionHelper.broadcastGroupUpdate(BDDCustom708MInGroupSettingFragment.this.getActivity(),
                        CacheUpdatedActionHelper.nextBroadcastId(BDDCustom708MInGroupSettingFragment.this.getActivity()), tid, 1, 1);
                // Leaves this screen last, after the group and its chat room have been cleared
                // from the cache and the update has been broadcast.
                SkyMobileConstant.startGlobalHome(BDDCustom708MInGroupSettingFragment.this.getActivity());
            }
        });
    }
}
