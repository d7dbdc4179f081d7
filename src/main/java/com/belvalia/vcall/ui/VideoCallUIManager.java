/*
 * Shows a floating minimized call window when the call screen is left, and keeps it in step with
 * the call session. minimizeScreen detaches any earlier window, installs sessionListener on the
 * VideoCallManager, takes both renderers out of their parents and builds either a video or an
 * audio window. Session events then either post updateVideoCallWindow to the main looper or remove
 * the window when the session ends. Clicking the window removes it and reopens the call activity.
 * receiveEnableVideoFeature sets a one-shot flag that isNeedToShowSwitchVideoDialog reads and
 * clears.
 */
package com.belvalia.vcall.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.vcall.service.SessionListener;
import com.belvalia.bdd.vcall.service.SessionNotExistException;
import com.belvalia.bdd.vcall.service.VideoCallManager;
import com.belvalia.bdd.vcall.service.session.VideoCallSession;
import com.belvalia.bdd.vcall.ui.ICallScreenAudioManager;
import com.belvalia.bdd.vcall.ui.IVideoCallUIManager;
import com.belvalia.vcall.ui.floating.AudioCallMinimizeView;
import com.belvalia.vcall.ui.floating.FloatingView;
import com.belvalia.vcall.ui.floating.VideoCallMinimizeView;
import com.cydador.acc.android.service.SkyMessagingManager;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.SkyServiceUtil;

import org.jivesoftware.smackx.jingle.packet.Reason;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.webrtc.SurfaceViewRenderer;

public class VideoCallUIManager implements IVideoCallUIManager {
    private final Logger          logger                             = LoggerFactory.getLogger(VideoCallUIManager.class);
    private final SkyMessagingManager messagingHandler;
    private final SurfaceViewRenderer localRender;
    private final SurfaceViewRenderer remoteRender;
    /**
     * Set by receiveEnableVideoFeature and cleared on the first read by
     * isNeedToShowSwitchVideoDialog.
     */
    private boolean showSwitchVideoDialog = false;
    /**
     * View changes triggered by session events are posted here so they run on the main thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    private FloatingView minimizeWindow;

    private final VideoCallManager callManager;

    public VideoCallUIManager(SkyMessagingManager messagingHandler,
                              SurfaceViewRenderer localRender, SurfaceViewRenderer remoteRender) {
        this.messagingHandler = messagingHandler;

        this.localRender = localRender;
        this.remoteRender = remoteRender;

        this.callManager = messagingHandler.getVideoCallManager();
    }

    @Override
    public void minimizeScreen() {
        // Detaching the previous window first ensures only one floating window stays attached.
        if (minimizeWindow != null && minimizeWindow.isAttached()) {
            removeMinimizeScreen();
        }

        try {
            // A missing session is only printed; the window is still built and attached.
            callManager.setSessionListener(sessionListener);
        } catch (SessionNotExistException e) {
            e.printStackTrace();
        }

        // A View can have only one parent, so both renderers are detached before the minimize view
        // adopts one of them.
        removeViewFromParent(localRender);
        removeViewFromParent(remoteRender);

        // The window type is fixed at creation time; an audio window is never turned into a video
        // one later in this class.
        if (callManager.isEnableVideo()) {
            minimizeWindow = new VideoCallMinimizeView(messagingHandler.getContext(), onMinimizeViewClickedCallback);

            updateVideoCallWindow();
        } else {
            minimizeWindow = new AudioCallMinimizeView(messagingHandler.getContext(), onMinimizeViewClickedCallback);

            try {
                ((AudioCallMinimizeView)minimizeWindow).setupUserPhoto(callManager.getSessionUserInfo().targetUserPhotoUrl);
            } catch (SessionNotExistException e) {
                e.printStackTrace();
            }
        }

        minimizeWindow.attachToWindow();
    }

    private void updateVideoCallWindow() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callManager.isEnableVideo() && minimizeWindow instanceof VideoCallMinimizeView) {
                    VideoCallMinimizeView view = (VideoCallMinimizeView)minimizeWindow;
                    // An active session shows the remote video; any other state shows the local
                    // preview, for example while an outgoing call is still ringing.
                    if (callManager.getSessionState() == VideoCallSession.State.Active) {
                        // The identity check avoids re-attaching the renderer that is already
                        // shown.
                        if (view.getVideoView() != remoteRender) {
                            view.setupVideoView(remoteRender);
                        }
                    } else {
                        if (view.getVideoView() != localRender) {
                            view.setupVideoView(localRender);
                        }
                    }
                    view.resetSize();
                }
            }
        });
    }

    @Override
    public void removeMinimizeScreen() {
        if (minimizeWindow != null) {
            minimizeWindow.detachFromWindow();
        }
    }

    private Callback<FloatingView> onMinimizeViewClickedCallback = new Callback<FloatingView>() {
        @Override
        public void call(FloatingView view) {
            // Freeing both renderers lets the call activity attach them to its own layout again.
            removeViewFromParent(localRender);
            removeViewFromParent(remoteRender);
            removeMinimizeScreen();

            logger.debug("onMinimizeViewClicked()");

            BuddyCallStarter.startBuddyCallActivity(CoreApplication_.getInstance());
        }
    };

    @Override
    public void removeViewFromParent(View view) {
        ViewGroup parent    = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    @Override
    public boolean isNeedToShowSwitchVideoDialog() {
        // One-shot: after the flag is set, the first call returns true and every later call
        // returns false until the flag is set again.
        if (this.showSwitchVideoDialog) {
            this.showSwitchVideoDialog = false;

            return true;
        }

        return false;
    }

    private SessionListener sessionListener = new SessionListener() {
        @Override
        public void videoFeatureEnabled(boolean enabled) {
        }

        @Override
        public void startIncoming() {
            updateVideoCallWindow();
        }

        @Override
        public void startOutgoing() {
            updateVideoCallWindow();
        }

        @Override
        public void sessionEstablished() {
            updateVideoCallWindow();
        }

        @Override
        public void webRTCConnected() {
        };

        @Override
        public void onCallScreenAudioManagerInitialized(
                ICallScreenAudioManager callScreenAudioManager) {
        }

        @Override
        public void sessionEnded() {
            removeMinimizeScreen();
        }

        @Override
        public void sessionTerminating(Reason reason) {
            removeMinimizeScreen();
        }

        @Override
        public void sessionAccepted() {
            updateVideoCallWindow();
        }

        @Override
        public void signaling() {
            updateVideoCallWindow();
        }

        @Override
        public void remoteVideoTrackEnabled(final boolean enabled) {
            // Posted to the main looper, like updateVideoCallWindow.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callManager.isEnableVideo() && minimizeWindow instanceof VideoCallMinimizeView) {
                        VideoCallMinimizeView view = (VideoCallMinimizeView) minimizeWindow;
                        view.setVideoViewVisible(enabled);
                    }
                }
            });
        }

        @Override
        public void receiveEnableVideoFeature() {
            showSwitchVideoDialog = true;
            // In the foreground the call activity is opened so it can show the dialog; in the
            // background camera capture is turned off instead.
            if (!SkyServiceUtil.isAppBackground(messagingHandler.getContext())) {

                BuddyCallStarter.startBuddyCallActivity(messagingHandler.getContext());
            } else {

                callManager.enableCameraCapture(false);
            }
        }
    };

    @Override
    public SurfaceViewRenderer getLocalRender() {
        return localRender;
    }

    @Override
    public SurfaceViewRenderer getRemoteRender() {
        return remoteRender;
    }

    @Override
    public void clear() {
    }
}
