/*
 * Runs the screen for a single voice or video call on top of the shared call manager. Once the
 * views exist, it either reattaches to a session the manager already holds or, when a receiver JID
 * was passed in, places an outgoing call; with neither, it closes. Callbacks from the session
 * listener mostly lead into sessionStateChanged, which maps the session state to a view state,
 * starts the elapsed-time timer on Active and finishes the activity on NoSession or Terminated.
 * Button clicks go straight to the manager. When the call was minimized earlier, the renderers are
 * taken from the existing UI manager and moved into this layout.
 */
package com.belvalia.vcall.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.belvalia.bdd.vcall.service.SessionListener;
import com.belvalia.bdd.vcall.service.SessionNotExistException;
import com.belvalia.bdd.vcall.service.VideoCallManager;
import com.belvalia.bdd.vcall.service.session.VideoCallSession;
import com.belvalia.bdd.vcall.ui.ICallScreenAudioManager;
import com.belvalia.bdd.vcall.ui.SessionUserInfo;
import com.belvalia.bdd.vcall.ui.VideoCallUIManagerInf;
import com.crashlytics.android.Crashlytics;
import com.cydador.acc.android.service.SkyMessagingManager;
import com.cydador.acc.android.service.UnreadCountUpdateReceiver;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.util.DialogHelper;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smackx.jingle.packet.Reason;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.webrtc.RendererCommon;

/**
 * The activity to deal with the interaction with a call.
 */
@EActivity(resName = "activity_video_call")
public class VideoCallActivity extends CallActivity {
    /**
     * Delay in milliseconds between timer ticks, so the m:ss text is refreshed four times a second
     * and a change of second shows within a quarter second.
     */
    private static final int TIME_AUDIO_CALL_TIMER_INTERVAL = 250;
    private static final Logger logger = LoggerFactory.getLogger(VideoCallActivity.class);

    /**
     * Only an outgoing call passes this; a non-empty value makes this device the initiator in
     * afterViews, and restoreState may later overwrite it with the responder JID.
     */
    @Extra
    protected String receiverJid;
    @Extra("EXTRA_ENABLE_VIDEO")
    protected boolean enableVideo;//true for video call, false for audio call

    /**
     * Set in afterViews once SkyMessagingManager is found; it stays null if the activity closed
     * before that, and most methods below use it without a null check.
     */
    private VideoCallManager callManager;
    /**
     * True when receiverJid was given or sessionUserInfo says so; with no existing session it
     * decides between placing a call and closing.
     */
    private boolean isInitiator;
    /**
     * Created up front so stopAudioCallTimer can cancel it before any timer was started; a
     * cancelled Timer cannot schedule again, so startAudioCallTimer builds a new one each time.
     */
    private Timer timer = new Timer();
    /**
     * Non-null while a periodic task is scheduled; sessionStateChanged checks it so repeated
     * Active notifications do not restart the timer.
     */
    private TimerTask timerTask;
    /**
     * Call start time in epoch milliseconds, fetched on the first audio tick; 0 means it has not
     * been fetched yet.
     */
    private long callActiveTime;
    /**
     * Filled lazily by getSessionUserInfo, or in initRenders when reattaching to a minimized call.
     */
    private SessionUserInfo sessionUserInfo;
    /**
     * Set either by createUIManager or, when the manager already has one, in initRenders.
     */
    private VideoCallUIManagerInf uiManager;
    /**
     * Created and registered in afterViews only when session user info is available; onDestroy
     * unregisters it.
     */
    private UnreadCountUpdateReceiver unreadCountUpdateReceiver;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Copies the extra into the base class before the views are bound, so the call type is known
     * early.
     */
    @AfterInject
    protected void afterInject() {
        setIsVideoCall(enableVideo);
    }

    @AfterViews
    @Override
    protected void afterViews() {
        super.afterViews();

        SkyMessagingManager messagingHandler = SkyMessagingManager.getInstance();

        if (messagingHandler == null) {
            closeActivityWithHint("SkyMessagingManager not found");
            return;
        }
        if (!TextUtils.isEmpty(receiverJid)) {
            isInitiator = true;
        }

        callManager = messagingHandler.getVideoCallManager();
        // Must run before any setUiManager call below, because initRenders treats a UI manager
        // already present on callManager as a minimized call to restore.
        initRenders();

        try {
            // An existing session is reattached; the listener is swapped so session callbacks
            // reach this instance.
            if (callManager.hasSession()) {
                // Non-null here only when initRenders took it from callManager, so a new UI
                // manager is created just for a fresh screen.
                if (uiManager == null) {
                    callManager.setUiManager(createUIManager());
                }

                callManager.setSessionListener(sessionListener);
                initHeadsetState(callManager.getCallScreenAudioManager());
            }
            else  {
                // No session and no receiver means there is nothing to show or call.
                if (!isInitiator) {
                    closeActivityWithHint("No session found");
                    return;
                }

                String did = SkyMobileSetting_.getInstance_(this).getCurrentDomainId();
                // Starts the outgoing session with this activity's listener, using the current
                // domain id.
                callManager.call(did, receiverJid, sessionListener, enableVideo);
                initHeadsetState(callManager.getCallScreenAudioManager());

                if (uiManager == null) {
                    callManager.setUiManager(createUIManager());
                }
            }

            callManager.setRenderer(remoteRender, localRender);
            // Brings the view in line with the current state right away, since listener callbacks
            // fire only on later changes.
            sessionStateChanged();

            final SessionUserInfo userInfo = getSessionUserInfo();
            if (userInfo != null) {
                unreadCountUpdateReceiver = new UnreadCountUpdateReceiver(userInfo.tid, userInfo.did) {
                    @Override
                    public void onUnreadCountChanged(int unreadCount) {
                        updateUnreadCount(unreadCount);
                    }
                };
                // The count is read once before registering, so the badge is right even before the
                // first change is broadcast.
                updateUnreadCount(unreadCountUpdateReceiver.queryUnreadCount());
                unreadCountUpdateReceiver.register();
            }
        } catch (SessionNotExistException e) {
            e.printStackTrace();
            closeActivityWithHint("Session already terminated");
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            closeActivityWithHint("No XMPP connection");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            closeActivityWithHint("Illegal state");
        }

        // A restored UI manager can hold a pending switch-to-video request; it is replayed here as
        // the same prompt the listener shows.
        if (uiManager != null && uiManager.isNeedToShowSwitchVideoDialog()) {
            sessionListener.receiveEnableVideoFeature();
        }
    }

    @Override
    protected OnCallActivityButtonClickedListener getListenerImpl() {
        return onCallActivityButtonClickedListener;
    }

    /**
     * Sets up the renderers in one of two ways: fresh views for a new screen, or the existing
     * views of a minimized call moved into this layout.
     */
    private void initRenders() {
        if (callManager.getUiManager() == null) {
            remoteRender.setMirror(false);
            remoteRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            localRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);

            localRender.setZOrderMediaOverlay(false);
            remoteRender.setZOrderMediaOverlay(true);

            // The toggle is checked when the camera is off: without camera permission the camera
            // is closed, otherwise the toggle mirrors whether capture is enabled.
            if (enableVideo) {
                if (!PermissionCheckUtil.checkPermission(this, PermissionType.ACCESS_CAMERA)) {
                    closeLocalCamera(true);
                    tb_closeCameraIncoming.setChecked(true);
                } else if (callManager.hasSession()) {
                    boolean enableCameraCapture = callManager.isEnableCameraCapture();
                    tb_closeCameraIncoming.setChecked(enableCameraCapture ? false : true);
                } else {
                    tb_closeCameraIncoming.setChecked(false);
                }
            }
        } else {
            // Reattach branch: the minimized overlay is removed and each renderer view is pulled
            // out of its old parent before it is added to this layout's wrappers.
            uiManager = callManager.getUiManager();
            uiManager.removeMinimizeScreen();

            removeRendersFromParent();

            remoteRender = uiManager.getRemoteRender();
            uiManager.removeViewFromParent(remoteRender);
            wrapper_full_video.addView(remoteRender, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            remoteRender.setZOrderMediaOverlay(false);

            localRender = uiManager.getLocalRender();
            uiManager.removeViewFromParent(localRender);
            wrapper_small_video.addView(localRender, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The local view sits above the full-screen remote view here, the reverse of the fresh
            // branch's z-order.
            localRender.setZOrderMediaOverlay(true);

            // Only an Active call shows the local preview small; every other state keeps it full
            // screen.
            VideoCallSession.State currentState = callManager.getSessionState();
            if (currentState == VideoCallSession.State.Active) {
                makeLocalRenderSmall();
            } else {
                makeLocalRenderFullscreen();
            }

            try {
                // restoreState does nothing without sessionUserInfo, so if the session is gone the
                // restored flags keep their defaults.
                sessionUserInfo = callManager.getSessionUserInfo();
                restoreState();
            } catch (SessionNotExistException e) {
                e.printStackTrace();
            }

            // Applies the restored camera flag to the manager and hides the local view when the
            // camera is closed.
            if (enableVideo) {
                if (isCameraClosed()) {
                    callManager.enableCameraCapture(false);
                    localRender.setVisibility(View.GONE);
                } else {
                    callManager.enableCameraCapture(true);
                }
            }
        }
    }

    /**
     * Only the concrete CallScreenAudioManager takes a callback; any other implementation is left
     * alone. This is called on every state change, so the callback is set again each time.
     */
    private void initHeadsetState(ICallScreenAudioManager iCallScreenAudioManager) {
        if (iCallScreenAudioManager instanceof CallScreenAudioManager) {
            CallScreenAudioManager callScreenAudioManager = (CallScreenAudioManager) iCallScreenAudioManager;
            callScreenAudioManager.setCallback(callScreenAudioManagerCallback);
            setHeadsetPlugged(callScreenAudioManager.isHeadsetPlugged());
        }
    }

    /**
     * Re-reads the session flags each time the screen comes back, because they may have changed
     * while it was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();

        restoreState();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAudioCallTimer();
        // callManager stays null when the activity was closed before it could be obtained
        if (callManager != null) {
            ICallScreenAudioManager callScreenAudioManager = callManager.getCallScreenAudioManager();
            if (callScreenAudioManager instanceof CallScreenAudioManager) {
                ((CallScreenAudioManager) callScreenAudioManager).setCallback(null);
            }
        }

        if (unreadCountUpdateReceiver != null) {
            unreadCountUpdateReceiver.unregister();
            unreadCountUpdateReceiver = null;
        }
    }


    @Override
    public void finish() {
        super.finish();
        stopAudioCallTimer();
    }

    @Override
    public void setIsVideoCall(boolean isVideoCall) {
        super.setIsVideoCall(isVideoCall);
        this.enableVideo = isVideoCall;

        bindSmallButtons();
    }

    @Override
    protected boolean isEnableSpeaker() {
        return callManager.isEnableSpeaker();
    }

    @Override
    protected boolean isEnableAudioCapture() {
        return callManager.isEnableAudioCapture();
    }

    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void sessionStateChanged() {
        VideoCallSession.State sessionState = callManager.getSessionState();

        ViewState newViewState = null;

        switch(sessionState) {
            case NoSession:
                newViewState = ViewState.Closing;
                cleanAndFinish();
                break;
            case Incoming:
                newViewState = ViewState.Incoming;
                break;
            case Outgoing:
            case Signaling:
                newViewState = ViewState.Outgoing;
                break;
            case Active:
                newViewState = ViewState.Active;
                // Active may be reported more than once, for example by webRTCConnected and
                // speakerEnabled; the null check keeps a single timer running.
                if (timerTask == null) {
                    startAudioCallTimer();
                }
                break;
            case Accepted:
                newViewState = ViewState.Accepted;
                break;

            case Terminating:
                newViewState = ViewState.Closing;
                break;
            case Terminated:
                newViewState = ViewState.Closing;
                cleanAndFinish();
                break;
        }
        if (newViewState != null) {
            updateViewState(newViewState);
        }

        // Binds the headset callback again, because the audio manager may only exist once the
        // session has advanced.
        initHeadsetState(callManager.getCallScreenAudioManager());
    }

    /**
     * Most callbacks re-run sessionStateChanged; the ones that touch views directly post to the UI
     * thread.
     */
    private SessionListener sessionListener= new SessionListener() {
        @Override
        public void startIncoming() {
            sessionStateChanged();
        }

        @Override
        public void startOutgoing() {
            sessionStateChanged();
        }

        @Override
        public void sessionEstablished() {
            // Shrinks the local preview before the view state switches to Active.
            makeLocalRenderSmall();
            sessionStateChanged();
        }

        @Override
        public void sessionEnded() {
            cleanAndFinish();
        }

        @Override
        public void sessionTerminating(Reason reason) {
            // Marks the screen as terminating before the state refresh. The reason is only logged,
            // and a timeout is logged only on the initiating side.
            setTerminating(true);
            sessionStateChanged();

            if (reason != null) {
                if (reason.equals(Reason.BUSY)) {
                    logger.info("terminating, another client is busy");
                } else if (reason.equals(Reason.DECLINED)) {
                    logger.info("terminating, another client declined session");
                } else if (reason.equals(Reason.ALREADY_ANSWERED)) {
                    logger.info("answered on another device");
                } else if (reason.equals(Reason.TIMEOUT)) {
                    if (isInitiator) {
                        logger.info("No Response");
                    }
                } else if (reason.equals(Reason.CONNECTION_ERROR)) {
                    logger.info("Network connection error");
                } else {
                    logger.info("terminating session: " + reason.getDesc());
                }
            }
        }

        @Override
        public void sessionAccepted() {
            sessionStateChanged();
        }

        @Override
        public void signaling() {
            sessionStateChanged();
        }

        @Override
        public void speakerEnabled(boolean enable) {
            sessionStateChanged();
        }

        @Override
        public void videoFeatureEnabled(boolean isEnabled) {
            // Enabling video stops the timer and leaves timerTask null, so an Active state in the
            // next sessionStateChanged starts a fresh timer, whose ticks clear the message because
            // enableVideo is now true.
            if (isEnabled) {
                stopAudioCallTimer();
            }

            setIsVideoCall(isEnabled);
            sessionStateChanged();
        }

        @Override
        public void remoteVideoTrackEnabled(final boolean enable) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    remoteRender.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
                    sessionStateChanged();
                }
            });
        }

        @Override
        public void receiveEnableVideoFeature() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The camera stays closed while the prompt is up. The first button only
                    // dismisses it; the second asks for camera permission, then turns on the
                    // speaker and reopens the camera.
                    closeLocalCamera(true);
                    final DialogHelper dialogHelper = DialogHelper.getMessageDialog(VideoCallActivity.this, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(com.belvalia.bdd.R.string.bdd_system_common_ppContent_audioToVideo));
                    dialogHelper.setButtonListeners(
                            v -> {
                                    dialogHelper.dismiss();
                            },
                            v -> {
                                PermissionCheckUtil.checkWithAlert(VideoCallActivity.this, new OnPermCheckCallback() {
                                    @Override
                                    public void onAllowed() {
                                        callManager.enableSpeaker(true);
                                        closeLocalCamera(false);
                                        sessionStateChanged();
                                        dialogHelper.dismiss();
                                    }
                                }, PermissionType.ACCESS_CAMERA);
                            }
                    );

                    dialogHelper.show();
                }
            });
        }

        @Override
        public void onCallScreenAudioManagerInitialized(final ICallScreenAudioManager callScreenAudioManager) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initHeadsetState(callScreenAudioManager);
                }
            });
        }

        @Override
        public void webRTCConnected() {
            sessionStateChanged();
        }
    };

    /**
     * Also stores the new manager in the field, so later null checks in afterViews see it.
     */
    private VideoCallUIManagerInf createUIManager() {
        uiManager = new VideoCallUIManagerImpl(SkyMessagingManager.getInstance(), localRender, remoteRender);
        return uiManager;
    }

    private OnCallActivityButtonClickedListener onCallActivityButtonClickedListener = new OnCallActivityButtonClickedListener() {
        @Override
        public void answerIncomingClicked() {
            try {
                // Audio capture is turned on before answering, so the microphone is live when the
                // call connects.
                callManager.enableAudioCapture(true);
                callManager.answer();
            } catch (SessionNotExistException e) {
                closeActivityOnSessionNotExist(e);
            }
        }

        @Override
        public void hangupClicked() {
            try {
                callManager.hangUp();
            } catch (SessionNotExistException e) {
                closeActivityOnSessionNotExist(e);
            }
        }

        @Override
        public void userLeavePage() {
            // In Active, Outgoing or Accepted the call survives leaving the page by being
            // minimized without opening chat; in any other state, such as Incoming, it is hung up,
            // and the warning carries a fresh exception to record the stack trace.
            if (getCurrentViewState() == ViewState.Active || getCurrentViewState() == ViewState.Outgoing || getCurrentViewState() == ViewState.Accepted) {
                minimizeWindow(false);
            } else {
                try {
                    logger.warn("Hand up call cause of user trying to leave page", new IllegalStateException());
                    callManager.hangUp();
                } catch (SessionNotExistException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void minimizeWindowClicked() {
            minimizeWindow(true);
        }

        @Override
        public void switchCameraClicked() {
            callManager.switchCamera();
        }

        @Override
        public void switchToVideoCallClicked() {
            // Switches the local mode first, then asks the manager for video, reopens the camera
            // and turns on the speaker before refreshing the view.
            setIsVideoCall(true);
            callManager.enableVideo(true);
            closeLocalCamera(false);
            callManager.enableSpeaker(true);
            sessionStateChanged();
        }

        @Override
        public void muteSwitchClicked(boolean isMute) {
            // The toggle reports mute, so capture is set to its inverse.
            callManager.enableAudioCapture(!isMute);
        }

        @Override
        public void speakSwitchClicked(boolean isChecked) {
            callManager.enableSpeaker(isChecked);
        }

        @Override
        public void closeCameraSwitchClicked(boolean isChecked) {
            closeLocalCamera(isChecked);
        }
    };


    /**
     * Syncs the initiator flag, the responder JID, the video mode and the camera state from the
     * session; it does nothing until sessionUserInfo is known.
     */
    private void restoreState() {
        if (sessionUserInfo != null) {
            isInitiator = sessionUserInfo.isInitiator;
            try {
                if (isInitiator) {
                    receiverJid = callManager.getResponderJid();
                }
                setIsVideoCall(callManager.isEnableVideo());
                setCameraClosed(!callManager.isEnableCameraCapture());
            } catch (SessionNotExistException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getDisplayName() {
        SessionUserInfo sessionUserInfo = getSessionUserInfo();
        return sessionUserInfo != null ? sessionUserInfo.targetUserName : null;
    }

    @Override
    protected String getDomainName() {
        SessionUserInfo sessionUserInfo = getSessionUserInfo();
        return sessionUserInfo != null ? sessionUserInfo.domainName : null;
    }

    @Override
    protected String getDisplayPhoto() {
        SessionUserInfo sessionUserInfo = getSessionUserInfo();
        return sessionUserInfo != null ? sessionUserInfo.targetUserPhotoUrl : null;
    }

    /**
     * Fetches lazily and caches only on success, so while no session exists each call queries the
     * manager again and returns null.
     */
    private SessionUserInfo getSessionUserInfo() {
        if (sessionUserInfo == null) {
            try {
                sessionUserInfo = callManager.getSessionUserInfo();
            } catch (SessionNotExistException e) {
                e.printStackTrace();
            }
        }
        return sessionUserInfo;
    }

    /**
     * Needs the draw-overlay permission because the minimized call is shown as an overlay. With
     * openChat, the chat for the peer is opened first, then the overlay is shown and this screen
     * finishes without a transition animation.
     */
    private void minimizeWindow(final boolean openChat) {

        PermissionCheckUtil.checkWithAlert(this, new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                if (openChat) {
                    SessionUserInfo userInfo = getSessionUserInfo();
                    Starter713.startSwitchDomainAndChat(VideoCallActivity.this, userInfo.tid, userInfo.did);
                }
                uiManager.minimizeScreen();
                finish();
                overridePendingTransition(0,0);
            }
        }, PermissionType.DRAW_OVERLAY);

    }

    @Override
    protected void closeLocalCamera(boolean isCameraClosed) {
        // Updates both the base UI state and the manager's camera capture, so the two never
        // disagree.
        super.closeLocalCamera(isCameraClosed);
        callManager.enableCameraCapture(!isCameraClosed);
    }

    /**
     * Used when a session is gone mid-action: it cleans up through cleanAndFinish, while
     * closeActivityWithHint below only calls finish.
     */
    private void closeActivityOnSessionNotExist(final Throwable throwable) {
        logger.error("closeActivityOnSessionNotExist", throwable);
        MessageUtil.showSystemErrorToastWithoutMixpanel(this);
        cleanAndFinish();
    }

    private void closeActivityWithHint(final String hintText) {
        logger.error("closeActivityWithHint", new Throwable(hintText));
        MessageUtil.showSystemErrorToastWithoutMixpanel(this);
        finish();
    }

    /**
     * Any running task is stopped first, so two tasks never run at once. Ticks run on the Timer
     * thread.
     */
    protected void startAudioCallTimer(){
        stopAudioCallTimer();
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Until WebRTC has connected at least once, each tick shows the reconnecting
                    // text and skips the time.
                    if(!callManager.isWebRTCEverConnected()){
                        showMessage(getString(com.belvalia.bdd.R.string.bdd_system_common_msg_reconnecting));
                        return;
                    }
                } catch (SessionNotExistException e) {
                    e.printStackTrace();
                    return;
                }

                if(!enableVideo) {
                    if (callActiveTime == 0)
                        try {
                            callActiveTime = callManager.getCallStartTime();
                        } catch (SessionNotExistException e) {
                            e.printStackTrace();
                            return;
                        }
                    // Example: a start time 125,000 ms ago gives second = 125, min = 2, sec = 5,
                    // shown as "2:05".
                    int second = (int) ((System.currentTimeMillis() - callActiveTime) / 1000);
                    int min = second / 60;
                    int sec = second % 60;
                    String timeStr = String.format(Locale.US, "%d:%02d", min, sec);
                    showMessage(timeStr);
                }
                else{
                    showMessage(null);
                }
            }
        };
        timer.schedule(timerTask, 0, TIME_AUDIO_CALL_TIMER_INTERVAL);
    }

    /**
     * Cancels the Timer as well, so a later start must create a new one; calling it again has no
     * further effect.
     */
    private void stopAudioCallTimer(){
        if(timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timer.cancel();
    }

    /**
     * Forwards headset plug changes from the audio manager straight to the base class.
     */
    private CallScreenAudioManager.CallScreenAudioManagerCallback callScreenAudioManagerCallback = this::setHeadsetPlugged;
}
