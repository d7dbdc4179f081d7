/*
 * Drives the screen for one voice or video call, turning call-state changes into view visibility,
 * ringing and the enabled state of the call buttons. Subclasses supply the peer's name, domain,
 * photo, speaker and capture state, and a listener that receives every user action. Call state
 * arrives through updateViewState, which takes effect only after afterViews has bound the views
 * and the inflated button bar. setSmallButtonState then syncs that bar from the shared flags.
 * Button callbacks gate each action behind a runtime permission check before forwarding it to the
 * listener. After a hang-up, isTerminating makes every later click and toggle a no-op.
 */
package com.belvalia.vcall.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belvalia.bdd.R;
import com.belvalia.bdd.vcall.service.RingtoneManager;
import com.belvalia.bdd.vcall.service.VibrationManager;
import com.cydador.acc.android.service.VolumeChangeReceiver;
import com.cydador.acc.android.ui.OnActivityCovered;
import com.cydador.acc.android.ui.widget.AudioFocusManager;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.UiUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionAlertActivity;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.ralvovo.ama.widget.TinyImageViewAware;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.webrtc.SurfaceViewRenderer;

@EActivity(resName = "activity_video_call")
public abstract class CallActivity extends FragmentActivity implements OnActivityCovered {
    private static final Logger logger = LoggerFactory.getLogger(CallActivity.class);

    /**
     * Callbacks raised by this activity; the subclass provides the implementation through
     * getListenerImpl, which is fetched once in onCreate. The boolean arguments carry the new
     * toggle state, so true means muted, speaker on or camera closed.
     */
    public interface OnCallActivityButtonClickedListener {
        void answerIncomingClicked();
        void hangupClicked();
        void minimizeWindowClicked();
        void muteSwitchClicked(boolean isMute);
        void speakSwitchClicked(boolean isSpeaker);
        void closeCameraSwitchClicked(boolean close);
        void switchCameraClicked();
        void switchToVideoCallClicked();

        /**
         * Raised on back press, on a leave hint before the call is answered, and when another
         * activity other than the permission alert covers this one.
         */
        void userLeavePage();
    }

    @Bean
    protected AudioFocusManager audioFocusManager;

    @ViewById(resName = "buddyInfoWrapper")
    protected View buddyInfoWrapper;

    @ViewById(resName = "tv_buddyName")
    protected TextView tv_buddyName;
    @ViewById(resName = "tv_domainName")
    protected TextView tv_domainName;
    @ViewById(resName = "tv_messages")
    protected TextView tv_messages;
    @ViewById(resName = "iv_buddyPhoto")
    protected ImageView iv_buddyPhoto;
    @ViewById(resName = "tv_unreadCount")
    protected TextView tv_unreadCount;

    /**
     * See {@link #setCameraOffIconTextShowingState()}
     */
    @ViewById(resName = "wrapper_camera_off_icon_text")
    protected View wrapper_camera_off_icon_text;

    /**
     * Holds whichever small-button layout bindSmallButtons inflates; its children are replaced on
     * every bind.
     */
    @ViewById(resName = "smallButtonWrapper")
    protected FrameLayout smallButtonWrapper;
    ////// for video call small/non-full/peer video area
    @ViewById(resName = "local_video_view")
    protected SurfaceViewRenderer localRender;
    @ViewById(resName = "remote_video_view")
    protected SurfaceViewRenderer remoteRender;
    @ViewById(resName = "wrapper_small_video")
    protected ViewGroup wrapper_small_video;
    @ViewById(resName = "wrapper_full_video")
    protected ViewGroup wrapper_full_video;
    @ViewById(resName = "bt_minimizeScreen")
    protected View bt_minimizeScreen;
    @ViewById(resName = "iv_minimizeIcon")
    protected ImageView iv_minimizeIcon;

    @ViewById(resName = "incomingCallButtonWrapper")
    protected View incomingCallButtonWrapper;
    @ViewById(resName = "bt_answerIncoming")
    protected View bt_answerIncoming;
    @ViewById(resName = "bt_hangUpIncoming")
    protected View bt_hangUpIncoming;

    @ViewById(resName = "view_incomingAudioSpace")
    protected View view_incomingAudioSpace;
    @ViewById(resName = "tb_closeCameraIncoming")
    protected ToggleButton tb_closeCameraIncoming;

    /**
     * These six controls have no injection annotation; bindSmallButtons looks them up in the
     * inflated layout, so they stay null until it has run.
     */
    protected View bt_small_hangUp;
    protected ToggleButton tb_mute;
    protected ToggleButton tb_speaker;
    protected View bt_switchToVideoCall;

    protected ToggleButton tb_closeCamera;
    protected View bt_switchCamera;

    private RingtoneManager ringtoneManager;
    private VibrationManager vibrationManager;
    private DisplayImageOptions userPhotoDispOpt;
    private VolumeChangeHandler musicVolumeChangeHandler;
    private VolumeChangeHandler ringtoneVolumeChangeHandler;

    /**
     * Set in afterViews; until then updateViewState drops calls without recording the state, so an
     * early Incoming request is lost rather than replayed.
     */
    private boolean isViewBinded = false;
    /**
     * Once true, both shared listeners return at once, so a hang-up is sent only once and no
     * toggle reaches the listener afterwards.
     */
    private boolean isTerminating = false;
    private boolean isHeadsetPlugged = false;
    private boolean isVideoCall = false;
    private OnCallActivityButtonClickedListener listener;

    /**
     * Starts as None, which falls into the default branch of setSmallButtonState and keeps the
     * button bar hidden.
     */
    private ViewState currentViewState = ViewState.None;

    /**
     * True means the local camera is off; it is mirrored into tb_closeCamera without firing the
     * listener and decides whether localRender is shown.
     */
    private boolean isCameraClosed;

    /**
     * Set when the answer button is tapped, before permissions are granted, so onUserLeaveHint
     * stops reporting a leave from that tap on.
     */
    private boolean isAnswered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the call screen is alive.
        UiUtils.acquireScreenOnActivity(this);

        ringtoneManager = new RingtoneManager(this);
        vibrationManager = new VibrationManager(this);

        userPhotoDispOpt = VideoCallUIManagerImpl.getBuddyPhotoOptions();

        // Volume-key presses on either the media or the ring stream silence ringing; both
        // receivers are unregistered again in onDestroy.
        musicVolumeChangeHandler = new VolumeChangeHandler(this, AudioManager.STREAM_MUSIC);
        ringtoneVolumeChangeHandler = new VolumeChangeHandler(this, AudioManager.STREAM_RING);
        musicVolumeChangeHandler.register();
        ringtoneVolumeChangeHandler.register();

        listener = getListenerImpl();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Inflates the audio or video variant of the button bar according to isVideoCall. Both layouts
     * must contain all six ids, because listeners are attached without null checks.
     */
    protected void bindSmallButtons() {
        if(smallButtonWrapper != null) {
            // Clears the previous bar so a repeated bind replaces the buttons instead of stacking
            // a second set.
            smallButtonWrapper.removeAllViews();

            View wrapper_buttons;
            if (isVideoCall) {
                wrapper_buttons = View.inflate(this, R.layout.activity_video_call_small_buttons_video, null);
            } else {
                wrapper_buttons = View.inflate(this, R.layout.activity_video_call_small_buttons_audio, null);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            smallButtonWrapper.addView(wrapper_buttons, layoutParams);

            bt_small_hangUp = wrapper_buttons.findViewById(R.id.bt_small_hangUp);
            tb_mute = (ToggleButton) wrapper_buttons.findViewById(R.id.tb_mute);
            tb_speaker = (ToggleButton) wrapper_buttons.findViewById(R.id.tb_speaker);
            bt_switchToVideoCall = wrapper_buttons.findViewById(R.id.bt_switchToVideoCall);
            tb_closeCamera = (ToggleButton) wrapper_buttons.findViewById(R.id.tb_closeCamera);
            bt_switchCamera = wrapper_buttons.findViewById(R.id.bt_switchCamera);

            //Bind triggers to buttons
            bt_small_hangUp.setOnClickListener(onClickListener);
            tb_mute.setOnCheckedChangeListener(onCheckedChangeListener);
            tb_speaker.setOnCheckedChangeListener(onCheckedChangeListener);
            bt_switchToVideoCall.setOnClickListener(onClickListener);
            tb_closeCamera.setOnCheckedChangeListener(onCheckedChangeListener);
            bt_switchCamera.setOnClickListener(onClickListener);

            // Applies the current state right away, so a freshly inflated bar matches the flags
            // instead of the layout defaults.
            setSmallButtonState();
        }
    }

    @AfterViews
    protected void afterViews() {
        isViewBinded = true;
        bindSmallButtons();

        bt_minimizeScreen.setOnClickListener(onClickListener);
        bt_hangUpIncoming.setOnClickListener(onClickListener);
        bt_answerIncoming.setOnClickListener(onClickListener);
        // Tapping the small video tile swaps which renderer is shown small and which full screen.
        wrapper_small_video.setOnClickListener(onClickListener);
        tb_closeCameraIncoming.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    public ViewState getCurrentViewState() {
        return currentViewState;
    }

    /**
     * Headset state only affects whether the speaker toggle is enabled, so the bar is re-synced
     * immediately.
     */
    public void setHeadsetPlugged(boolean isHeadsetPlugged) {
        this.isHeadsetPlugged = isHeadsetPlugged;
        setSmallButtonState();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        listener.userLeavePage();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        // Pressing Home during an answered call keeps it running; before answering, leaving counts
        // as leaving the page.
        if (!isAnswered) {
            listener.userLeavePage();
        }
    }

    @Override
    public void onActivityCovered(Activity coveredActivity) {
        // The permission prompt opened by this screen's own checks sits on top of it, so it must
        // not count as the user leaving.
        if (!(coveredActivity instanceof PermissionAlertActivity)) {
            //Another activity covering this one counts as leaving the page
            listener.userLeavePage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        stopRing();
        // Teardown repeats stopRing's focus release and unregisters both volume receivers
        // registered in onCreate.
        audioFocusManager.abandonAudioFocus();
        musicVolumeChangeHandler.unregister();
        ringtoneVolumeChangeHandler.unregister();
    }

    /**
     * With REUSE propagation, AndroidAnnotations runs the body directly when already on the main
     * thread and posts it there otherwise. Both renderers are released before finishing.
     */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void cleanAndFinish() {
        localRender.release();
        remoteRender.release();

        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The new Throwable is logged only to capture the stack trace of whoever called finish.
        logger.info("Finish called", new Throwable());
    }

    private void startRing() {
        // Sound and vibration are decided separately: for example, a ringer mode with vibrate but
        // no ring gives vibration only, and a muted stream suppresses sound even when the mode has
        // ring.
        RingtoneManager.RingerMode ringerMode = ringtoneManager.getRingerMode();
        if(!ringtoneManager.isStreamMute() && ringerMode.isHasRing()) {
            ringtoneManager.play();
        }
        if(ringerMode.isHasVibrate()) {
            vibrationManager.start();
        }
    }

    private void stopRing() {
        ringtoneManager.stop();
        audioFocusManager.abandonAudioFocus();
        vibrationManager.stop();
    }

    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void updateViewState(ViewState viewState) {
        if (!isViewBinded) {
            return;
        }

        this.currentViewState = viewState;
        logger.debug("updateViewState: " + currentViewState.name());

        switch (currentViewState) {
            case Closing:
                break;
            case Incoming:
                // Focus is requested before ringing starts and is released again by stopRing when
                // the call is answered, goes Active, or a volume key is pressed.
                audioFocusManager.requestAudioFocus();
                startRing();

                showMessage(getString(R.string.bdd_system_common_status_receiver));
                showBuddyInfo();

                incomingCallButtonWrapper.setVisibility(View.VISIBLE);
                // The incoming layout shows a spacer for audio calls and a camera-off toggle for
                // video calls in the same place.
                view_incomingAudioSpace.setVisibility(isVideoCall? View.GONE : View.VISIBLE);
                tb_closeCameraIncoming.setVisibility(isVideoCall? View.VISIBLE: View.GONE);

                bt_minimizeScreen.setVisibility(View.GONE);

                if(isVideoCall) {
                    wrapper_full_video.setVisibility(View.VISIBLE);
                }
                break;
            case Accepted:
                showMessage(getString(R.string.bdd_system_common_msg_reconnecting));
                incomingCallButtonWrapper.setVisibility(View.GONE);
                break;
            case Outgoing:
                showMessage(getString(R.string.bdd_system_common_status_caller));
                showBuddyInfo();
                bt_minimizeScreen.setVisibility(View.VISIBLE);

                incomingCallButtonWrapper.setVisibility(View.GONE);

                if(isVideoCall) {
                    wrapper_full_video.setVisibility(View.VISIBLE);
                }
                break;
            case Active:
                bt_minimizeScreen.setVisibility(View.VISIBLE);
                stopRing();
                audioFocusManager.abandonAudioFocus();

                if(isVideoCall) {
                    hideBuddyInfo();
                } else {
                    showBuddyInfo();
                }
                bt_minimizeScreen.setVisibility(View.VISIBLE);

                incomingCallButtonWrapper.setVisibility(View.GONE);

                if (isVideoCall) {
                    wrapper_full_video.setVisibility(View.VISIBLE);
                    wrapper_small_video.setVisibility(View.VISIBLE);

                    // Re-syncs the toggle without firing its listener, then hides the local
                    // preview when the camera is closed, so the preview matches isCameraClosed
                    // after activation.
                    if (!isCameraClosed) {
                        setCheckedWithoutTriggerListener(tb_closeCamera, false);
                        localRender.setVisibility(View.VISIBLE);
                    } else {
                        setCheckedWithoutTriggerListener(tb_closeCamera, true);
                        localRender.setVisibility(View.GONE);
                    }
                } else {
                    wrapper_full_video.setVisibility(View.GONE);
                    wrapper_small_video.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        // Light icons are used over video and dark icons over the plain audio background, matching
        // the text styles in showBuddyInfo.
        iv_minimizeIcon.setImageResource(isVideoCall? R.drawable.ic_calling_chat_light : R.drawable.ic_calling_chat_dark);
        setSmallButtonState();
        setCameraOffIconTextShowingState();
    }

    /**
     * The bar is visible only in Accepted, Outgoing and Active. For example, an audio call in
     * Outgoing with a headset plugged shows switch-to-video visible but disabled, hides
     * close-camera, and disables the speaker toggle.
     */
    private void setSmallButtonState() {
        switch (currentViewState) {
            case Accepted:
            case Outgoing:
            case Active:
                smallButtonWrapper.setVisibility(View.VISIBLE);
                setCheckedWithoutTriggerListener(tb_speaker, isEnableSpeaker());
                bt_switchToVideoCall.setEnabled(currentViewState == ViewState.Active);
                bt_switchToVideoCall.setVisibility(isVideoCall? View.GONE : View.VISIBLE);
                tb_closeCamera.setVisibility(isVideoCall? View.VISIBLE: View.GONE);
                setCheckedWithoutTriggerListener(tb_closeCamera, isCameraClosed);
                bt_switchCamera.setBackgroundResource(isVideoCall?
                        R.drawable.bt_video_call_small_switch_camera_video :
                        R.drawable.bt_video_call_small_switch_camera_audio);
                // Switching camera needs a video call with the camera open; it reads the toggle
                // just synced from isCameraClosed.
                bt_switchCamera.setEnabled(isVideoCall && !tb_closeCamera.isChecked());

                // The mute toggle is inverted relative to capture: checked means capture is off.
                setCheckedWithoutTriggerListener(tb_mute, !isEnableAudioCapture());
                tb_speaker.setBackgroundResource(isVideoCall?
                        R.drawable.bt_video_call_small_speaker_video :
                        R.drawable.bt_video_call_small_speaker_audio);
                tb_speaker.setEnabled(!isHeadsetPlugged);
                break;
            default:
                smallButtonWrapper.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only an actual change re-applies the current state, so the layout, icons and styles switch
     * between the audio and video variants.
     */
    public void setIsVideoCall(boolean isVideoCall) {
        if (isVideoCall != this.isVideoCall) {
            this.isVideoCall = isVideoCall;
            updateViewState(currentViewState);
        }
    }

    public void setTerminating(boolean isTerminating) {
        this.isTerminating = isTerminating;

    }

    /**
     * Read each time showBuddyInfo runs, so the shown name, domain and photo reflect the subclass
     * values at that moment.
     */
    protected abstract String getDisplayPhoto();
    protected abstract String getDisplayName();
    protected abstract String getDomainName();

    /**
     * @return isSpeaker
     */
    protected abstract boolean isEnableSpeaker();
    /**
     * @return isAudioCapture
     */
    protected abstract boolean isEnableAudioCapture();

    protected abstract OnCallActivityButtonClickedListener getListenerImpl();

    /**
     * Single click handler shared by all buttons, dispatched on view id; the answer, minimize,
     * switch-camera and switch-to-video actions reach the listener only from the permission
     * check's onAllowed callback.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isTerminating) {
                return;
            }

            int id = v.getId();
            if (id == R.id.bt_answerIncoming) {
                isAnswered = true;
                showMessage(getString(R.string.bdd_system_common_msg_reconnecting));
                stopRing();
                audioFocusManager.abandonAudioFocus();

                PermissionType[] permissionsToCheck;
                // Answering always needs overlay and microphone permissions; the camera is added
                // only when a subclass overrides needCameraPermissionForPickingUp, which returns
                // false here.
                if (needCameraPermissionForPickingUp()) {
                    permissionsToCheck = new PermissionType[] {
                            PermissionType.DRAW_OVERLAY,
                            PermissionType.RECORD_AUDIO,
                            PermissionType.ACCESS_CAMERA
                    };
                } else {
                    permissionsToCheck = new PermissionType[] {
                            PermissionType.DRAW_OVERLAY,
                            PermissionType.RECORD_AUDIO
                    };
                }

                PermissionCheckUtil.checkWithAlert(CallActivity.this, new OnPermCheckCallback() {
                    @Override
                    public void onAllowed() {
                        listener.answerIncomingClicked();
                    }
                }, permissionsToCheck);
            } else if (id == R.id.bt_hangUpIncoming  || id == R.id.bt_small_hangUp) {
                // Set before notifying the listener so that any click or toggle arriving during
                // teardown is ignored.
                isTerminating = true;
                listener.hangupClicked();
            } else if (id == R.id.bt_minimizeScreen) {
                PermissionCheckUtil.checkWithAlert(CallActivity.this, new OnPermCheckCallback() {
                    @Override
                    public void onAllowed() {
                        listener.minimizeWindowClicked();
                    }
                }, PermissionType.DRAW_OVERLAY);
            } else if (id == R.id.wrapper_small_video) {
                switchLocalRemoteRender();
            } else if (id == R.id.bt_switchCamera) {
                PermissionCheckUtil.checkWithAlert(CallActivity.this, new OnPermCheckCallback() {
                    @Override
                    public void onAllowed() {
                        listener.switchCameraClicked();
                    }
                }, PermissionType.ACCESS_CAMERA);
            } else if (id == R.id.bt_switchToVideoCall) {
                PermissionCheckUtil.checkWithAlert(CallActivity.this, new OnPermCheckCallback() {
                    @Override
                    public void onAllowed() {
                        listener.switchToVideoCallClicked();
                    }
                }, PermissionType.ACCESS_CAMERA);
            }
        }
    };

    /**
     * Shared by all toggles. Turning mute or camera-off on needs no permission, while turning
     * either off re-enables capture and so needs the matching permission.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
            if (isTerminating) {
                return;
            }

            int id = buttonView.getId();
            if (id == R.id.tb_mute) {
                if (isChecked) {
                    listener.muteSwitchClicked(true);
                } else {
                    PermissionCheckUtil.checkWithAlert(CallActivity.this, new OnPermCheckCallback() {
                        @Override
                        public void onAllowed() {
                            listener.muteSwitchClicked(false);
                        }

                        @Override
                        public void onDenied() {
                            super.onDenied();

                            // Reverting uses plain setChecked while this listener is attached, so
                            // it re-enters this method with isChecked true and reports
                            // muteSwitchClicked(true).
                            tb_mute.setChecked(true);
                        }
                    }, PermissionType.RECORD_AUDIO);
                }
            } else if (id == R.id.tb_speaker) {
                listener.speakSwitchClicked(isChecked);
            } else if (id == R.id.tb_closeCamera || id == R.id.tb_closeCameraIncoming) {
                if (isChecked) {
                    listener.closeCameraSwitchClicked(true);
                } else {
                    PermissionCheckUtil.checkWithAlert(CallActivity.this, new OnPermCheckCallback() {
                        @Override
                        public void onAllowed() {
                            listener.closeCameraSwitchClicked(false);
                        }

                        @Override
                        public void onDenied() {
                            super.onDenied();
                            // Reverts whichever camera toggle was tapped, the small one or the
                            // incoming one; as with mute, this re-enters the listener and reports
                            // closeCameraSwitchClicked(true).
                            buttonView.setChecked(true);
                        }
                    }, PermissionType.ACCESS_CAMERA);
                }
            }
        }
    };

    /**
     * Call phases driving updateViewState; only Accepted, Outgoing and Active show the button bar,
     * and only Active shows the camera-off label.
     */
    public enum ViewState {
        None,
        Incoming,
        Accepted,
        Outgoing,
        Active,
        Closing
    }

    /**
     * Only stores the flag; it shows up in the views on the next updateViewState or button-bar
     * sync, unlike closeLocalCamera, which applies it at once.
     */
    public void setCameraClosed(boolean isCloseCamera) {
        this.isCameraClosed = isCloseCamera;
    }

    public boolean isCameraClosed() {
        return isCameraClosed;
    }

    /**
     * Subclasses return true when answering must also request camera access.
     */
    protected boolean needCameraPermissionForPickingUp() {
        return false;
    }

    /**
     * Programmatic state syncs would otherwise call the listener; for example, setting tb_mute to
     * checked while syncing would send muteSwitchClicked(true) as if the user had tapped it.
     */
    private void setCheckedWithoutTriggerListener(ToggleButton tb, boolean checked) {
        tb.setOnCheckedChangeListener(null);
        tb.setChecked(checked);
        tb.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void setCameraOffIconTextShowingState() {
        wrapper_camera_off_icon_text.setVisibility(currentViewState == ViewState.Active?
                View.VISIBLE: View.GONE);
    }

    private void showBuddyInfo() {
        // Light styles sit over video, dark styles over the audio background; the styles are
        // re-applied on every call because isVideoCall can change.
        tv_buddyName.setTextAppearance(this, isVideoCall?
                R.style.buddycall_name_light: R.style.buddycall_name_dark);
        tv_domainName.setTextAppearance(this, isVideoCall?
                R.style.buddycall_title_light: R.style.buddycall_title_dark);
        tv_messages.setTextAppearance(this, isVideoCall?
                R.style.buddycall_body_light: R.style.buddycall_body_dark);

        buddyInfoWrapper.setVisibility(View.VISIBLE);
        tv_buddyName.setText(getDisplayName());
        tv_domainName.setText(getDomainName());
        BddImageLoader.displayImage(getDisplayPhoto(), new TinyImageViewAware(iv_buddyPhoto), userPhotoDispOpt);
    }

    private void hideBuddyInfo() {
        buddyInfoWrapper.setVisibility(View.GONE);
    }

    protected void updateUnreadCount(int unreadCount) {
        // Zero or negative counts hide the badge; the text is still set in every case.
        tv_unreadCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        tv_unreadCount.setText(String.valueOf(unreadCount));
    }

    private boolean isLocalRenderSmall() {
        // indexOfChild returns -1 when the view is not a child, so this is true only while the
        // local preview sits in the small tile.
        return wrapper_small_video.indexOfChild(localRender) >=0 ;
    }

    private void switchLocalRemoteRender() {
        if(isLocalRenderSmall()) {
            makeLocalRenderFullscreen();
        } else {
            makeLocalRenderSmall();
        }
    }

    private class VolumeChangeHandler extends VolumeChangeReceiver {
        VolumeChangeHandler(Context context, int stream) {
            // Passes a main-looper Handler to the receiver, so the ringing it stops is stopped
            // from the main thread.
            super(context, stream, new Handler(Looper.getMainLooper()));
        }
        @Override
        protected void onVolumeUp() {
            stopRing();
        }
        @Override
        protected void onVolumeDown() {
            stopRing();
        }
    };

    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void makeLocalRenderSmall() {
        // Detaches both renderers first, because addView on a view that still has a parent throws
        // IllegalStateException.
        removeRendersFromParent();

        wrapper_small_video.addView(localRender);
        wrapper_full_video.addView(remoteRender);

        // The small tile's surface is placed as a media overlay so it draws above the full-screen
        // surface.
        localRender.setZOrderMediaOverlay(true);
        remoteRender.setZOrderMediaOverlay(false);
    }

    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void makeLocalRenderFullscreen() {
        removeRendersFromParent();

        wrapper_small_video.addView(remoteRender);
        wrapper_full_video.addView(localRender);

        // Mirrors makeLocalRenderSmall with the roles swapped: the remote view becomes the overlay
        // in the small tile.
        localRender.setZOrderMediaOverlay(false);
        remoteRender.setZOrderMediaOverlay(true);
    }

    protected void removeRendersFromParent() {
        // Uses the local preview's current parent to infer where both renderers sit, since they
        // always occupy opposite wrappers.
        if (wrapper_small_video.indexOfChild(localRender) >= 0) {
            wrapper_full_video.removeView(remoteRender);
            wrapper_small_video.removeView(localRender);
        } else {
            wrapper_full_video.removeView(localRender);
            wrapper_small_video.removeView(remoteRender);
        }
    }

    /**
     * Applies the camera state at once: it syncs the toggle without firing the listener, hides the
     * preview when closed, and disables camera switching.
     */
    protected void closeLocalCamera(boolean isClose) {
        isCameraClosed = isClose;
        setCheckedWithoutTriggerListener(tb_closeCamera, isCameraClosed);
        localRender.setVisibility(isCameraClosed? View.GONE : View.VISIBLE);
        bt_switchCamera.setEnabled(!isCameraClosed);
    }

    @UiThread(propagation = UiThread.Propagation.REUSE)
    protected void showMessage(String msg) {
        tv_messages.setText(msg);
    }
}
