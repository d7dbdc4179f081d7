/*
 * Shows the settings screen for one buddy, who arrives as fragment arguments. From it the user can
 * star the buddy, toggle chat notifications, open the profile, moments or app management, and
 * block or unfriend. AfterViews wires listeners, registers two broadcast receivers and starts
 * BuddyNotifStatuTask, whose result reaches initPreference to set up the notification checkbox.
 * Checkbox changes start background tasks that call the REST resources and update the local buddy
 * and room DAOs. Two flags let receivers change checkboxes without triggering requests, and
 * mRoomId is shared between the status task, the cache receiver, the notification listener and
 * ChatTask.
 */
package com.cydador.bdd.android.ui;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.BuddyGetBuddyNotifStatusArgData;
import com.belvalia.bdd.api.android.data.BuddyNotifStatusData;
import com.belvalia.bdd.api.android.data.BuddySetBuddyChatNotifArgData;
import com.belvalia.bdd.api.android.data.BuddySetStarredArgData;
import com.belvalia.bdd.api.android.resource.BDD709MRsc;
import com.belvalia.bdd.api.android.resource.BDD750MRsc;
import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantUserMapEbo;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.notification.DeviceEventBroadcastUtil;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.MobDispGroupDataLoader;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.DispGroupDataCreator;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.starter.MomentStarter;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UserType;
import com.cydador.common.android.widget.BuddyStatusView;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.NotifyData;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.BaseRestApiCallback;
import com.ralvovo.ama.http.RestApiCallback;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.IgnoreWhen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
@EFragment(resName = "bdd_709m1_buddy_setting")
public class BDD709M1BuddySettingFragment extends AmaFragment<SingleFragmentActivity> {
    private static final Logger logger = LoggerFactory.getLogger(BDD709M1BuddySettingFragment.class);

    @ViewById(resName = "buddy_status")
    protected BuddyStatusView buddyStatusView;

    @App
    protected CoreApplication app;

    @Bean
    protected ErrorMessageUtil errorMessageUtil;

    @Bean
    protected SkyMobileSetting setting;

    @ViewById(resName = "starred_checkbox")
    protected CheckBox starredCheckBox;

    @FragmentArg
    protected String tid;

    @FragmentArg
    protected DispBuddyData buddyEbo;

    @FragmentArg
    protected TenantUserMapEbo tenantUserMapEbo;

    @Bean
    protected DisplayNameRetriever displayNameRetriever;

    @Bean
    protected BuddyDao buddyDao;
    @Bean
    protected RoomDao roomDao;

    @ViewById(resName = "group_chat_notification")
    protected CheckBox mChatNoti;

    /**
     * Current domain id, read from settings in AfterViews; it feeds the display-name lookups in
     * both dialogs and the local starBuddy update, while the REST calls for starring and blocking
     * use buddyEbo.getDid() instead.
     */
    protected String did;

    /**
     * Id of the chat room with this buddy; null until BuddyNotifStatuTask or the mute-setting
     * broadcast finds or downloads the room, and read by the notification listener and ChatTask.
     */
    private String mRoomId;

    @AfterViews
    protected void AfterViews() {
        did = setting.getCurrentDomainId();

        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_709m_1_header_buddySettings);
        }

        initBuddyStatus();
        // The checked state is set before the listener is attached, so the initial value does not
        // start a StarredBuddyTask.
        starredCheckBox.setChecked(buddyEbo.isStarred());
        starredCheckBox.setOnCheckedChangeListener(starredCheckBoxOnCheckedChangeListener);

        // Work-type apps hide the block row; all other app types show it.
        if (AppType.isWorkType(getActivity())) {
            blockLayout.setVisibility(View.GONE);
        } else {
            blockLayout.setVisibility(View.VISIBLE);
        }

        logger.debug(String.format("buddyUserOid[%1$s] buddyOid[%2$s] userOid[%3$s]", buddyEbo.getBuddyUserOid(), buddyEbo.getBuddyOid(), buddyEbo.getBuddyUserOid()));

        // The receiver handles only these two actions; onDestroy unregisters it.
        CacheUpdatedActionHelper.registerReceiver(getActivity(), cacheUpdatedActionReceiver,
                "ACTION_updateRoomMuteSetting",
                "CACHE_ITEM_SOCIAL_LIST_IS_NEW_UPDATE");
        // updateUIActionReceiver only reacts to device events with this code; its handler closes
        // the screen when the event's tid matches this buddy.
        DeviceEventBroadcastUtil.register(getActivity(), updateUIActionReceiver,
                Integer.valueOf(11853));

        // The task's result is delivered in onPostExecute, which hands the status entity to
        // initPreference.
        BuddyNotifStatuTask task = new BuddyNotifStatuTask(getActivity());
        task.execute();
        manageAsyncTask(task);

    }

    private void initBuddyStatus() {
        buddyStatusView.setListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds buddyEbo to the status view on every resume, not only once after the views are
        // created.
        buddyStatusView.setData(buddyEbo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This mirrors the register calls in AfterViews.
        CacheUpdatedActionHelper.unregisterReceiver(getActivity(), cacheUpdatedActionReceiver);
        DeviceEventBroadcastUtil.unregister(getActivity(), updateUIActionReceiver);
    }

    /**
     * Tapping the status area opens the buddy's profile by the buddy's tid.
     */
    private BuddyStatusView.Listener listener = new BuddyStatusView.Listener() {
        @Override
        public void onBuddyStatusLayoutClicked() {
            Starter.startBDD715M1BuddyProfileFragment(getActivity(), buddyEbo.getTid());
        }
    };

    /**
     * Keeps the checkboxes in step with changes made elsewhere: a mute-setting update reloads the
     * room and mirrors its notification flag, and a social-list update reloads the cached buddy
     * and mirrors its starred flag.
     */
    private BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (null != intent && null != intent.getAction()) {

                String action = intent.getAction();
                if ("ACTION_updateRoomMuteSetting".equals(action)) {

                    // A detached fragment has no activity, so the update is skipped.
                    if (getActivity() == null)
                        return;
                    try {
                        Room room = roomDao.queryByTid(buddyEbo.getTid());
                        if (null == room) {
                            // Falls back to downloading the room when none is cached for the
                            // buddy's tid.
                            room = roomDao.downloadChatRoomData(buddyEbo.getTid());
                        }
                        if (null != room) {
                            mRoomId = room.id;
                            // With the flag cleared, the listener installed by initPreference
                            // ignores this change and neither writes the room DAO nor sends a
                            // ChatTask; the flag is set back right after.
                            isChatNotiDoNotify = false;
                            mChatNoti.setChecked(room.enableIMNotification);
                            isChatNotiDoNotify = true;
                        }
                    } catch (Exception e) {
                        // Any failure is only printed; the checkbox and mRoomId keep their old
                        // values.
                        e.printStackTrace();
                    }
                } else if ("CACHE_ITEM_SOCIAL_LIST_IS_NEW_UPDATE".equals(action)) {

                    if (getActivity() == null)
                        return;

                    Buddy buddy = buddyDao.queryByUid(buddyEbo.getBuddyUserUid(), buddyEbo.getDid());
                    if (buddy != null) {
                        // The same guard pattern as the room case: setChecked here fires the
                        // starred listener, which starts no StarredBuddyTask while the flag is
                        // false.
                        isStarredCheckBoxDoNotify = false;

                        starredCheckBox.setChecked(buddy.starred);

                        isStarredCheckBoxDoNotify = true;
                    }
                }
            }

        }
    };


    @ViewById(resName = "buddy_setting_un_buddy_layout")
    protected View unBuddyLayout;

    @ViewById(resName = "buddy_setting_manage_app_layout")
    protected View manageAppLayout;

    @ViewById(resName = "buddy_setting_block_layout")
    protected View blockLayout;

    /**
     * Passed to loadGroup in GoManageApp; both overrides defer to the base callback.
     */
    private final RestApiCallback<MobDispGroupData> dataCallback = new BaseRestApiCallback<MobDispGroupData>(this) {
        @Override
        public void onSuccessActivityNotFinished(RestResult<MobDispGroupData> result) {
            super.onSuccessActivityNotFinished(result);
        }

        @Override
        public boolean onErrorActivityNotFinished(Exception ex) {
            return super.onErrorActivityNotFinished(ex);
        }
    };

    @Click(resName = "buddy_setting_manage_app_layout")
    protected void GoManageApp() {
        MobDispGroupDataLoader loader = new MobDispGroupDataLoader(app);
        // The lambda gets the loaded group, converts it with DispGroupDataCreator and opens the
        // tool store with an owner/admin flag derived from the group's user type.
        loader.loadGroup(buddyEbo.getTid(), dataCallback, result -> {
            DispGroupData data = DispGroupDataCreator.create(result);
            Starter.startBDD765MToolStoreFragment(getActivity(), data, buddyEbo.getTid(), UserType.identifyOwnerAdmin(data.getGroupUserType()));
        });
    }

    @Click(resName = "buddy_setting_moment_layout")
    protected void GoMoment() {
        // Moments open only when the cached buddy exists and has a non-empty account tid;
        // otherwise the click does nothing.
        DispBuddyData dispBuddyData = buddyDao.queryByUid(buddyEbo.getBuddyUserUid(), buddyEbo.getDid());
        if (dispBuddyData == null || TextUtils.isEmpty(dispBuddyData.getAccountTid())) {

        } else {
            MomentStarter.viewBuddyMoment(getActivity(), dispBuddyData.getBuddyUserUid(), dispBuddyData.getAccountTid(), dispBuddyData.getDid(), false);
        }
    }

    @Click(resName = "buddy_setting_block_layout")
    protected void GoBlock() {
        showBlockDialog();
    }

    @Click(resName = "buddy_setting_un_buddy_layout")
    protected void GoUnBuddy() {
        showUnBuddyDialog();
    }

    private void showBlockDialog() {
        // The message includes the buddy's display name, resolved with the fragment's did; cancel
        // only dismisses, and confirm dismisses and then starts BlockUserTask.
        DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getActivity().getString(R.string.bdd_709m_1_ppContent_block, displayNameRetriever.obtainUserDisplayName(buddyEbo.getBuddyUserOid(), did, null)));
        dialogHelper.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_709m_1_btn_block)});
        dialogHelper.setButtonListeners(v -> dialogHelper.dismiss(),
                v -> {
                    dialogHelper.dismiss();
                    BlockUserTask task = new BlockUserTask(getActivity());
                    task.execute();
                });
        dialogHelper.show();
    }

    private void showUnBuddyDialog() {
        // Same two-button layout as the block dialog, but confirm starts UnBuddyTask.
        DialogHelper dialogHelper = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getActivity().getString(R.string.bdd_709m_1_ppContent_unbuddy, displayNameRetriever.obtainUserDisplayName(buddyEbo.getBuddyUserOid(), did, null)));
        dialogHelper.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_709m_1_btn_unbuddy)});
        dialogHelper.setButtonListeners(v -> dialogHelper.dismiss(),
                v -> {
                    dialogHelper.dismiss();
                    UnBuddyTask task = new UnBuddyTask(getActivity());
                    task.execute();
                });
        dialogHelper.show();
    }

    /**
     * While false, the chat notification listener ignores checkbox changes; only the cache
     * receiver clears it, around its own setChecked call.
     */
    private boolean isChatNotiDoNotify = true;
    /**
     * While false, the starred listener starts no task; cleared only around setChecked in the
     * social-list update.
     */
    private boolean isStarredCheckBoxDoNotify = true;

    @IgnoreWhen(value = IgnoreWhen.State.VIEW_DESTROYED)
    @UiThread
    protected void initPreference(final BuddyNotifStatusData mBuddyNotifStatusData) {
        final DispBuddyData mEbo = buddyEbo;
        // Checked before the listener is attached, so applying the server value sends no request.
        mChatNoti.setChecked(mBuddyNotifStatusData.allowChatNotif);
        mChatNoti.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChatNotiDoNotify) {
                try {
                    // The local room flag is written before the request is sent; ChatTask reverts
                    // it if the request fails, and a database error here is rethrown unchecked.
                    roomDao.setEnableIMNotification(mRoomId, isChecked);
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }

                final BuddySetBuddyChatNotifArgData data = new BuddySetBuddyChatNotifArgData();
                data.buddyUid = mEbo.getBuddyUserUid();
                data.chatNotif = isChecked;
                ChatTask task = new ChatTask(getActivity());
                task.execute(data);
            }
        });

    }

    @SuppressLint("StaticFieldLeak")
    private class BuddyNotifStatuTask extends AccAsyncTask<Void, Void, RestResult<BuddyNotifStatusData>> {

        public BuddyNotifStatuTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<BuddyNotifStatusData> doInBackground(Void... params) {
            RestResult<BuddyNotifStatusData> notifStatus = null;
            try {
                Room room = roomDao.queryByTid(buddyEbo.getTid());
                if (null == room) {
                    room = roomDao.downloadChatRoomData(buddyEbo.getTid());
                }
                if (null != room) {
                    // mRoomId is assigned on the background thread, before the REST call, so the
                    // listener can use it once initPreference has run.
                    mRoomId = room.id;
                }

                BuddyGetBuddyNotifStatusArgData argData = new BuddyGetBuddyNotifStatusArgData();
                argData.buddyUid = buddyEbo.getBuddyUserUid();
                Ids ids = new Ids().did(getCurrentDid());
                BDD750MRsc p = app.getObjectMap(BDD750MRsc.class);
                notifStatus = p.getBuddyNotifStatusSync(argData, ids);
            } catch (Exception e) {
                // A failure cancels the task and notifStatus stays null.
                this.cancelOnException(e);
            }
            return notifStatus;
        }

        @Override
        protected void onPostExecute(RestResult<BuddyNotifStatusData> result) {
            super.onPostExecute(result);
            initPreference(result.getEntity());
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class ChatTask extends AccAsyncTask<BuddySetBuddyChatNotifArgData, Void, RestResult<Void>> {
        public ChatTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(BuddySetBuddyChatNotifArgData... params) {
            RestResult<Void> result = null;
            try {
                Ids ids = new Ids().did(getCurrentDid());
                BDD750MRsc p = app.getObjectMap(BDD750MRsc.class);
                result = (RestResult) p.setBuddyChatNotifSync(params[0], ids);
            } catch (Exception e) {
                this.cancelOnException(e);
            }
            if (result == null || !result.isSuccess()) {
                // Restore the local room setting so it keeps matching the server.
                try {
                    roomDao.setEnableIMNotification(mRoomId, !params[0].chatNotif);
                } catch (SQLException e) {
                    // The original failure is reported by the request's error handling.
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(RestResult<Void> v) {
            super.onPostExecute(v);
            // A success toast is shown once the request has succeeded.
            if (v != null && v.isSuccess()) {
                MessageUtil_.getInstance_(getActivity()).showAToastNoTrack(getActivity(), R.string.update_success);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class StarredBuddyTask extends LongTermAsyncTask<Void, Void, Void> {

        private long buddyUserOid;
        private String buddyUid;
        private boolean starred;

        public StarredBuddyTask(Context context, final long buddyUserOid, final String buddyUid, final boolean starred) {
            super(context);
            this.buddyUserOid = buddyUserOid;
            this.buddyUid = buddyUid;
            this.starred = starred;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                BuddySetStarredArgData arg = new BuddySetStarredArgData();
                arg.buddyUid = buddyUid;
                arg.starred = starred;

                // The request uses the buddy's own domain, while the local update below uses the
                // fragment's did.
                Ids ids = new Ids().did(buddyEbo.getDid());
                BDD709MRsc p = app.getObjectMap(BDD709MRsc.class);
                p.setStarredSync(arg, ids);

                int res = buddyDao.starBuddy(buddyUid, starred, did);
                // The debug line is written only when exactly one local row changed.
                if (res == 1) {
                    logger.debug(String.format("starred buddy[%1$s, %2$s] updated", buddyUserOid, starred));
                }
            } catch (RestException e) {
                // A REST failure is logged and cancels the task, and the local row is left
                // unchanged; a database failure is rethrown unchecked.
                logger.error(e.getMessage(), e);
                this.cancelOnException(e);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The success toast appears whenever onPostExecute runs.
            MessageUtil.showToastWithoutMixpanel(getContext(), R.string.bdd_system_common_msg_successful);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class UnBuddyTask extends LongTermAsyncTask<Void, Void, RestResult<Void>> {
        public UnBuddyTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(Void... params) {
            RestResult<Void> result = null;
            try {
                Ids ids = new Ids().did(getCurrentDid());
                BDD750MRsc p = app.getObjectMap(BDD750MRsc.class);
                result = (RestResult) p.unfriendSync(buddyEbo.getBuddyOid(), ids);
            } catch (Exception e) {
                cancelOnException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(RestResult<Void> result) {
            super.onPostExecute(result);

            // Removal uses the buddy's user oid and domain.
            buddyDao.removeIgnoreException(buddyEbo.getBuddyUserOid(), buddyEbo.getDid());
            Starter.startSocialListPage(getActivity());
            getActivity().finish();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class BlockUserTask extends LongTermAsyncTask<Void, Void, RestResult<Void>> {
        public BlockUserTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<Void> doInBackground(Void... params) {
            RestResult<Void> result = null;
            try {
                Ids ids = new Ids().did(buddyEbo.getDid());
                BDD750MRsc b750 = app.getObjectMap(BDD750MRsc.class);
                result = (RestResult) b750.blockSync(buddyEbo.getBuddyOid(), ids);
            } catch (Exception e) {
                // Block errors cancel the task; onCancelled shows them through SkyServiceUtil.
                cancelOnException(e);
            }
            return result;
        }

        @Override
        protected void onPostExecute(RestResult<Void> result) {
            super.onPostExecute(result);

            buddyDao.markBlockIgnoreException(buddyEbo.getBuddyUserOid(), buddyEbo.getDid());
            Starter.startSocialListPage(getActivity());
            getActivity().finish();
        }
    }

    /**
     * Each user change starts a new StarredBuddyTask with the box's new state; changes made by the
     * cache receiver are skipped through isStarredCheckBoxDoNotify.
     */
    private final CompoundButton.OnCheckedChangeListener starredCheckBoxOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (isStarredCheckBoxDoNotify) {
                StarredBuddyTask task = new StarredBuddyTask(getActivity(), buddyEbo.getBuddyUserOid(), buddyEbo.getBuddyUserUid(), isChecked);
                task.execute();
            }

        }

    };

    private final BroadcastReceiver updateUIActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The device event carries a NotifyData under "NOTIFY_DATA"; its tid decides whether
            // the event concerns this buddy.
            NotifyData data = (NotifyData) intent.getSerializableExtra("NOTIFY_DATA");

            if (buddyEbo.getTid().equals(data.getTid())) {
                // When it matches, the message for client error code 307 is shown and the activity
                // is finished from the message's callback.
                errorMessageUtil.showMessageByClientErrorCode(getActivity(), 307, null, result -> getActivity().finish());
            }
        }
    };
}
