/*
 * Builds chat text for conference start, stop and end events and runs the flow that starts an
 * audio conference call. startConference resolves an activity, checks the group's member count
 * when creating, and asks for overlay, audio and camera permissions. Once they are granted, it
 * either opens a member chooser or joins directly. The chooser's result comes back through
 * onActivityResult, which maps the picked user ids to jids and calls doCreateOrJoin.
 * doCreateOrJoin installs a DefaultOnConferenceCallback on the shared ConferenceManager, which
 * shows a loading dialog and opens the call page when the conference is ready. Callers can gate a
 * start with checkBeforeStart, and join failures are turned into client error dialogs by
 * handleJoinConferenceResult.
 */
package com.belvalia.conference.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.bdd.conference.service.JoinConferenceResult;
import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.ChatMessageType;
import com.cydador.acc.android.service.CallService;
import com.cydador.acc.android.service.SkyMessagingManager;
import com.cydador.acc.android.service.SkyMessagingManager_;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import java.sql.SQLException;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConferenceCallUtil {
    private static final Logger logger = LoggerFactory.getLogger(ConferenceCallUtil.class);

    /**
     * Both member choosers are launched with this request code, and onActivityResult matches on
     * it, so the host must forward its activity results there.
     */
    private static final int REQUEST_CODE_SELECT_MEMBER = 330;

    /**
     * Read and written only through the synchronized static accessors below, so every access
     * shares the class lock.
     */
    private static boolean useDeveloperSupport = false;

    public synchronized static boolean isUseDeveloperSupport() {
        return useDeveloperSupport;
    }

    public synchronized static void setUseDeveloperSupport(boolean useDeveloperSupport) {
        ConferenceCallUtil.useDeveloperSupport = useDeveloperSupport;
    }

    /**
     * Also holds the class lock, so the read and the write form one step against the other
     * accessors; the nested calls reenter the same lock.
     */
    public synchronized static void toggleUseDeveloperSupport() {
        setUseDeveloperSupport(!isUseDeveloperSupport());
    }

    public static String buildUserInfoEmail(String userId) {
        return userId + "@userinfo.example";
    }

    public static String buildConferenceStartMessage(Context context) {
        return context.getString(R.string.bdd_system_common_chatMsg_startConfCall);
    }

    /**
     * Returns null for any type other than ConferenceStop. notifJson carries the call length in
     * milliseconds, e.g. "125000" becomes 125 seconds for formatTimeSpent.
     */
    public static String buildConferenceStoppedMessage(Context context, ChatMessage chatMessage) {
        if(chatMessage.type == ChatMessageType.ConferenceStop) {
            int spentTime = 0;

            try {
                // A null or non-numeric notifJson also throws NumberFormatException here, so the
                // time falls back to 0.
                spentTime = Integer.valueOf(chatMessage.notifJson);
            } catch(NumberFormatException e){
                e.printStackTrace();
            }

            return context.getString(R.string.bdd_system_common_chatMsg_callTime) + " " +
                    Utils.formatTimeSpent(spentTime / 1000);
        }

        return null;
    }

    /**
     * Returns null unless the message is a ConferenceStopEvent.
     */
    public static String buildConferenceStoppedEventMessage(Context context, ChatMessage chatMessage) {
        if(chatMessage.type == ChatMessageType.ConferenceStopEvent) {
            return context.getString(R.string.bdd_system_common_chatMsg_endConfCall);
        }

        return null;
    }

    ////////////////
    // Conference Call Actions //
    ////////////////

    public static boolean checkBeforeStart(Activity activity, String did, String tid) {
        CallService callService = CallService.INSTANCE;

        // Checked first, so going back to the conference already in progress wins over the
        // active-call rejection below.
        if(callService.backToConferenceCallIfIsCurrent(tid)) {
            logger.warn("Is current conference call, re-open it");
            return false;
        }

        if(callService.checkAnyCallActive(true)) {
            logger.warn("A call is active, ignore this conference request");
            return false;
        }

        // A false result always comes with its own UI action: re-opening the call, a log entry, or
        // the not-VIP dialog.
        PaidLockUtil_ paidLockUtil = PaidLockUtil_.getInstance_(activity);

        if(!paidLockUtil.isVIPDomainByDid(did)) {
            paidLockUtil.showNotVipDialog(activity);
            return false;
        }

        return true;
    }

    public static void startConference(Fragment fragment, ConferenceManager.Action action, String did, String tid) {
        startConference(fragment, action, did, tid, false);
    }

    public static void startConference(Fragment fragment, ConferenceManager.Action action, String did, String tid, boolean doEnterChat) {
        startConference(null, fragment, action, did, tid, doEnterChat);
    }

    public static void startConference(Activity activity, ConferenceManager.Action action, String did, String tid) {
        startConference(activity, null, action, did, tid, false);
    }

    private static void startConference(Activity activity, final Fragment fragment, final ConferenceManager.Action action, final String did, final String tid, final boolean doEnterChat) {
        // A null activity is resolved from the fragment; with neither present the call returns
        // without any feedback.
        if(activity == null) {
            if(fragment != null) {
                activity = fragment.getActivity();
            }
        }
        if(activity == null) {
            return;
        }
        // Only Create needs the local group row; a missing row or an SQL error is logged and stops
        // the flow.
        if(action == ConferenceManager.Action.Create) {
            GroupDao_ groupDao = GroupDao_.getInstance_(activity);
            try {
                final Group group = groupDao.queryForId(tid);
                if(group == null) {
                    IllegalStateException e = new IllegalStateException("None tenant data found in db");
                    logger.error(e.getMessage(), e);
                    return;
                }
                // A group of 1 member has nobody to call, so error 509 is shown instead.
                if(group.numOfMembers <= 1) {
                    showGroupMemberCountAtLeastOneDialog(activity, group);
                    return;
                }
            } catch (SQLException e) {
                logger.error("Query group data failed when creating conference call", e);
                return;
            }
        }
        final Activity finalActivity = activity;
        // onAllowed runs only after all three permissions are granted.
        PermissionCheckUtil.checkWithAlert(activity, new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                // A conference that has already been started is joined instead of created
                ConferenceManager.Action newAction = (action == ConferenceManager.Action.Create &&
                        SkyMessagingManager_.getInstance().isConferenceStarted(tid)) ? ConferenceManager.Action.Join : action;

                // The chooser does not create the call; creation resumes in onActivityResult once
                // members are picked.
                if(newAction == ConferenceManager.Action.Create) {
                    showCalleeSelector(finalActivity, fragment, tid, did, doEnterChat);
                }
                else {
                    // Any action other than Create ends up as a Join here, with no callee list.
                    doCreateOrJoin(finalActivity, ConferenceManager.Action.Join, did, tid, doEnterChat, null);
                }
            }
        }, PermissionType.DRAW_OVERLAY, PermissionType.RECORD_AUDIO, PermissionType.ACCESS_CAMERA);
    }

    /**
     * Shows client error 509 with the group's tenant naming as its one message parameter.
     */
    private static void showGroupMemberCountAtLeastOneDialog(Activity activity, Group group) {
        ErrorMessageUtil_.getInstance_(activity).showMessageByClientErrorCode(
                activity,
                509,
                new String[]{SkyMobileSetting_.getInstance_(activity).getTenantNamingByTenantType(group.tenantType, false, false)}
        );
    }

    /**
     * Only the second button gets a listener, which dismisses the dialog and then runs the
     * callback with null.
     */
    private static void showCreateCallTip(Activity activity, final Callback<Void> callback) {
        final DialogHelper dialog = DialogHelper.getMessageDialog(
                activity,
                DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null,
                activity.getString(R.string.bdd_system_common_ppContent_confirmGroupCall)
        );

        dialog.setButtonListeners(null,
                view -> {
                    dialog.dismiss();
                    callback.call(null);
                });

        dialog.show();
    }

    /**
     * onActivityResult reads did, tid, doEnterChat and uidArray from the result intent.
     */
    private static void showCalleeSelector(Activity activity, Fragment fragment, String tid, String did, boolean doEnterChat) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("selectedTid", tid);
        bundle.putString("did", did);
        bundle.putBoolean("doEnterChat", doEnterChat);

        // Launching through the fragment sends the result to the fragment's onActivityResult
        // rather than the activity's.
        SingleFragmentActivity_.IntentBuilder_ intentBuilder = fragment != null ?
                SingleFragmentActivity_.intent(fragment) :
                SingleFragmentActivity_.intent(activity);

        intentBuilder
                .fragmentClass(BDD856MChooseMembersCreateGroupCallFragment_.class.getCanonicalName())
                .args(bundle)
                .startForResult(REQUEST_CODE_SELECT_MEMBER);
    }

    /**
     * Unlike showCalleeSelector, this passes fixedUids and cancelWhenUserLeaveHint and sets no
     * doEnterChat, so onActivityResult falls back to false unless the result carries it.
     */
    static void showAddCalleeSelector(Activity activity, String tid, String did, String[] fixedUids) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("selectedTid", tid);
        bundle.putString("did", did);
        bundle.putBoolean("cancelWhenUserLeaveHint", true);
        bundle.putStringArray("fixedUids", fixedUids);

        SingleFragmentActivity_
            .intent(activity)
            .fragmentClass(BDD856MChooseMembersCreateGroupCallFragment_.class.getCanonicalName())
            .args(bundle)
            .startForResult(REQUEST_CODE_SELECT_MEMBER);
    }

    /**
     * Returns true only when the result was consumed: matching request code, RESULT_OK, non-null
     * data, and at least one picked uid.
     */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SELECT_MEMBER && resultCode == Activity.RESULT_OK && data != null) {
            String did = data.getStringExtra("did");
            String tid = data.getStringExtra("tid");
            String[] calleeUidArray = data.getStringArrayExtra("uidArray");
            boolean doEnterChat = data.getBooleanExtra("doEnterChat", false);

            if(calleeUidArray == null || calleeUidArray.length == 0) {
                logger.error("calleeUidArray should not be null or empty, calleeUidArray: " + (calleeUidArray == null ? null : Arrays.toString(calleeUidArray)));
                return false;
            }

            // Picked user ids are converted to jids within the tid before being handed to the
            // manager.
            String[] calleeUidJidArray = SkyMessagingManager.getInstance().getUserJids(tid, calleeUidArray);

            doCreateOrJoin(activity, ConferenceManager.Action.Create, did, tid, doEnterChat, calleeUidJidArray);
            return true;
        }

        return false;
    }

    private static void doCreateOrJoin(Activity activity, ConferenceManager.Action action, String did, String tid, boolean doEnterChat, String[] calleeJidArray) {
        ConferenceManager conferenceManager = ConferenceManager.getInstance();
        // The callback is installed before the request is sent, so events from this request reach
        // this call's loading dialog and activity.
        conferenceManager.setCallback(new DefaultOnConferenceCallback(activity, action, tid, doEnterChat));

        // Only Create and Join send a request; any other action just leaves the callback
        // installed. Both use audio, and only Create passes callees.
        switch(action) {
            case Create:
                conferenceManager.createConference(did, tid, ConferenceManager.Type.Audio, calleeJidArray);
                break;

            case Join:
                conferenceManager.joinConference(did, tid, ConferenceManager.Type.Audio);
                break;
        }
    }

    public static void enterConferenceCallPage(Context context) {
        Intent intent = new Intent(context, ConferenceCallActivity.class);
        // NEW_TASK is required when context is not an Activity, and SINGLE_TOP reuses an instance
        // already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Returned rather than started; NO_HISTORY keeps the page off the back stack once left, and
     * CLEAR_TOP drops activities above an existing instance.
     */
    public static Intent getConferenceCallPageIntent(Context context) {
        return new Intent(context, ConferenceCallActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static Intent getIncomingConferenceCallPageIntent(Context context) {
        return new Intent(context, BDD784M1IncomingConferenceCallActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Maps failures to client error codes: MAX_USER_EXCEED is 504, BUSY is 501, and ERROR is 502
     * plus an assert report. SUCCESS and unknown results return without a dialog.
     */
    public static void handleJoinConferenceResult(Context context, JoinConferenceResult result, String[] parameters, Callback<Void> dismissCallback) {
        int clientErrorCode;

        switch(result) {
            case MAX_USER_EXCEED:
                clientErrorCode = 504;
                break;
            case BUSY:
                clientErrorCode = 501;
                break;
            case ERROR:
                clientErrorCode = 502;
                CallService.INSTANCE.sendAssertReport(
                        "562",
                        new Throwable("Receive IQ error while starting con-call"),
                        null
                );
                break;
            case SUCCESS:
                return;
            default:
                logger.error("Join result not handled: " + result.name());
                return;
        }

        // parameters fill the error message, and the optional dismissCallback runs after the
        // dialog is dismissed.
        ErrorMessageUtil_.getInstance_(context)
                .showMessageByClientErrorCode(context, clientErrorCode, parameters, dialog -> {
                    dialog.dismiss();

                    if(dismissCallback != null) {
                        dismissCallback.call(null);
                    }
                });
    }

    ///////////////////////////
    // ConferenceManager.OnConferenceResultCallback //
    ///////////////////////////

    private static class DefaultOnConferenceCallback implements ConferenceManager.OnConferenceResultCallback {
        /**
         * Each instance serves one create or join request; the activity hosts its loading dialog
         * and starts the chat and call pages.
         */
        private final Activity activity;
        /**
         * Built at construction, shown when info retrieval starts, and dismissed on failure,
         * timeout, session loss or completion.
         */
        private final LoadingIndicatorDialog dialog;
        private final ConferenceManager.Action action;
        private final String tid;
        private final boolean doEnterChat;

        private DefaultOnConferenceCallback(Activity activity, ConferenceManager.Action action, String tid, boolean doEnterChat) {
            this.activity = activity;
            this.dialog = new LoadingIndicatorDialog(activity);
            this.action = action;
            this.tid = tid;
            this.doEnterChat = doEnterChat;
        }

        @Override
        public void joinConferenceFailed(JoinConferenceResult result, String[] parameters) {
            dialog.dismiss();
            // The dialog is dismissed first, then the failure is shown with no dismiss callback.
            ConferenceCallUtil.handleJoinConferenceResult(activity, result, parameters, null);
        }

        @Override
        public void onIncomingConferenceTimeout() {
            dialog.dismiss();
        }

        @Override
        public void sessionDisabled() {
            dialog.dismiss();
        }

        @Override
        public void startConferenceInfoRetrieving() {
            dialog.show();
        }

        /**
         * Create finishes here; Join ignores this event and waits for conferenceActive. Removing
         * the callback stops later events from reaching this instance.
         */
        @Override
        public void conferenceInfoRetrieved() {
            if(action == ConferenceManager.Action.Create) {
                dialog.dismiss();
                ConferenceManager.getInstance().removeCallback(this);

                if(doEnterChat) {
                    // The chat is opened before the call page, and only when doEnterChat was set.
                    Starter713.startChat(activity, tid);
                }
                ConferenceCallUtil.enterConferenceCallPage(activity);
            }
        }

        @Override
        public void conferenceActive() {
            // Dismisses for both actions, but only Join finishes on this event.
            dialog.dismiss();

            if(action == ConferenceManager.Action.Join) {
                ConferenceManager.getInstance().removeCallback(this);
                if(doEnterChat) {
                    Starter713.startChat(activity, tid);
                }
                ConferenceCallUtil.enterConferenceCallPage(activity);
            }
        }
    }
}
