/*
 * Starts one-to-one buddy calls. The user first picks audio or video from a bottom list. A video
 * call first passes a cellular-data warning. Either kind then goes through a permission check with
 * alerts; once allowed, the caller's callback runs and the call is placed through the video call
 * manager, unless another call is already active. checkBeforeStart offers a separate gate for
 * current calls, active calls and VIP status, and two helpers build the flagged intents that open
 * the call screens.
 */
package com.belvalia.vcall.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.bdd.vcall.service.VideoCallManager;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.service.CallService;
import com.cydador.acc.android.service.SkyMessagingManager_;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.provider.RoomDao;
import com.cydador.bdd.android.util.BottomListDialog;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.PaidLockUtil_;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.sql.SQLException;

import org.jivesoftware.smack.SmackException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is a helper class for buddy call
 */
public class BuddyCallStarter {

    private static final Logger logger = LoggerFactory.getLogger(BuddyCallStarter.class);

    /**
     * When the room lookup fails or finds nothing, no dialog appears and the callback is never
     * called.
     */
    public static void startBuddyCall(final Activity activity, String srcJid, final Callback<Void> afterCallStart) {
        Room room = _queryRoomData(activity, srcJid);
        if (room != null) {
            startBuddyCall(activity, room, afterCallStart);
        }
    }

    public static void startBuddyCall(final Activity activity, final Room room, final Callback<Void> afterCallStart) {
        final BottomListDialog bottomListDialog = new BottomListDialog(activity);
        // Audio call is the first option, video call the second
        final int[] data = {
                R.string.bdd_system_common_btn_audioCall,
                R.string.bdd_system_common_btn_videoCall
        };
        bottomListDialog.setList(data, -1, new BottomListDialog.OnDialogItemClickListener() {
            @Override
            public void onClick(int index) {
                bottomListDialog.dismiss();
                // Compares resource ids rather than the index, so reordering the array keeps each
                // label tied to its own call type.
                if(data[index] == R.string.bdd_system_common_btn_audioCall){
                    startAudioCall(activity,room,afterCallStart);
                }else{
                    startVideoCall(activity,room,afterCallStart);
                }
            }
        });
        bottomListDialog.show();
    }

    private static void startVideoCall(final Activity activity, final Room room, final Callback<Void> afterCallStart) {
        // Video call needs this check
        _checkVideoCallNetworkState(activity, new Callback<Void>() {
            @Override
            public void call(Void data) {
                _checkPermissionAndStartVideoCall(activity, room.did, room.toUserJid, afterCallStart);
            }
        });
    }

    private static void startAudioCall(Activity activity, Room room, Callback<Void> afterCallStart) {
        _checkPermissionAndStartAudioCall(activity, room.did, room.toUserJid, afterCallStart);
    }

    //check vip
    public static boolean checkBeforeStart(Activity activity, Room room){
        return checkBeforeStart(activity, room.tid, room.did);
    }

    /**
     * Returns true only when the buddy exists, is not already in the current call, no other call
     * is active, and the domain is VIP. A missing buddy, a database error, or any failed check
     * returns false; only the VIP check shows a dialog.
     */
    public static boolean checkBeforeStart(Activity activity, String tid, String did){
        try {
            Buddy buddy = BuddyDao_.getInstance_(activity).queryByTid(tid);
            if (buddy != null) {
		            // If this buddy's call is already running, that call is brought back to the
		            // front instead of starting a new one.
		            if(CallService.INSTANCE.backToBuddyCallIfIsCurrent(buddy.buddyUserUid, did)){
                    logger.warn("Is current buddy call, re-open it");
                    return false;
                }

                if(CallService.INSTANCE.checkAnyCallActive(true)){
                    logger.warn("A call is active, ignore this BuddyCall request");
                    return false;
                }

                PaidLockUtil_ paidLockUtil_ = PaidLockUtil_.getInstance_(activity);
                if(!paidLockUtil_.isVIPDomainByDid(did)){
                    paidLockUtil_.showNotVipDialog(activity);
                    return false;
                }
                return true;
            }


        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static Intent getBuddyCallStartIntent(Context context) {
        // NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP with SINGLE_TOP reuses
        // a running instance instead of stacking a second one, and NO_HISTORY drops it from the
        // back stack once the user leaves.
        return new Intent(context, BDD784M1BuddyCallActivity.class).addFlags(
                  Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
    }

    public static void startBuddyCallActivity(Context context) {
        context.startActivity(getBuddyCallStartIntent(context));
    }



    public static Intent getPreReceivedBuddyCallStartIntent(Context context) {
        return new Intent(context, BDD784M1PreReceivedBuddyCallActivity.class).addFlags(
                  Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
    }





    /**
     * Database errors are logged and turned into null, which the caller treats as "no room".
     */
    private static Room _queryRoomData(Context ctx, String tid) {
        try {
            Room room = RoomDao.INSTANCE.queryByTid(tid);
            return room;
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static void _checkVideoCallNetworkState(final Context context, final Callback<Void> afterAction) {
        // Warn before a video call over cellular data
        if(Utils.isNetworkConnected(context) && !Utils.isWifiConnected(context)){
            final DialogHelper dialog = DialogHelper.getMessageDialog(
                    context, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null,
                    context.getString(R.string.bdd_system_common_ppContent_cellularDataWarning)
            );
            // The first listener only closes the dialog, which abandons the call. The second
            // closes it and continues to the permission check.
            dialog.setButtonListeners(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            afterAction.call(null);
                        }
                    }
            );
            dialog.show();
            return ;
        }
        afterAction.call(null);
    }

    /**
     * A video call needs the camera on top of overlay and audio recording. beforeCall runs before
     * the active-call check in _doStartBuddyCallActivity, so it fires even when that check then
     * stops the call.
     */
    private static void _checkPermissionAndStartVideoCall(final Activity activity, final String did, final String toUserJid, final Callback<Void> beforeCall) {
        PermissionCheckUtil.checkWithAlert(activity, new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                if (null != beforeCall) {
                    beforeCall.call(null);
                }
                _doStartBuddyCallActivity(activity, did, toUserJid, true);
            }
        }, PermissionType.DRAW_OVERLAY, PermissionType.RECORD_AUDIO, PermissionType.ACCESS_CAMERA);
    }

    /**
     * Check the permission and start buddy audio call
     *
     * @param activity
     * @param did
     * @param toUserJid
     * @param beforeCall called after the permission check passed, before the call starts
     */
    private static void _checkPermissionAndStartAudioCall(final Activity activity, final String did, final String toUserJid, final Callback<Void> beforeCall) {
        PermissionCheckUtil.checkWithAlert(activity, new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                if (null != beforeCall) {
                    beforeCall.call(null);
                }
                // False turns the video off, so the same call path places an audio-only call.
                _doStartBuddyCallActivity(activity, did, toUserJid, false);
            }
        }, PermissionType.DRAW_OVERLAY, PermissionType.RECORD_AUDIO);
    }

    private static void _doStartBuddyCallActivity(final Activity activity, final String did, final String toUserJid, boolean videoOn) {
	    // Checked again here because dialogs and permission prompts may have let another call
	    // start since checkBeforeStart.
	    if(CallService.INSTANCE.checkAnyCallActive(true)){
		    return ;
	    }

        VideoCallManager videoCallManager = SkyMessagingManager_.getInstance_(activity).getVideoCallManager();
        // A null manager ends the attempt silently, with no message to the user.
        if (videoCallManager != null) {
            try {
                videoCallManager.call(did, toUserJid, null, videoOn);
            }catch(SmackException.NotConnectedException ex){
                logger.error("Start buddy call failed", ex);
                // A lost messaging connection is reported to the user through the client error
                // code 999 message.
                ErrorMessageUtil_.getInstance_(activity).showMessageByClientErrorCode(activity, 999, null);
            }
        }
    }
}
