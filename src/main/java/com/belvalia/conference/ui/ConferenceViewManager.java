/*
 * Hosts one Jitsi Meet conference view for the app and moves it between a full-screen activity and
 * a floating minimized window. getInstance() builds the process-wide instance, whose constructor
 * registers a local broadcast receiver for the joined and terminated events. attach() creates the
 * JitsiMeetView, event sender, audio device selector and minimize view on first use. start() needs
 * the view and audio selector from attach(), so attach() runs first; start() then reads the
 * ConferenceManager's ConferenceInfo and joins the room. The hosting activity forwards its
 * lifecycle, key and result events to the onActivity* methods, and release() tears everything down
 * and clears the singleton.
 */
package com.belvalia.conference.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.BV.LinearGradient.LinearGradientPackage;
import com.belvalia.bdd.conference.bridge.NativeBridgePackage;
import com.belvalia.bdd.conference.bridge.ResourceRetriever;
import com.belvalia.bdd.conference.service.ConferenceManager;
import com.belvalia.bdd.conference.service.JoinConferenceResult;
import com.belvalia.call.AudioDeviceSelector;
import com.belvalia.call.Mode;
import com.belvalia.conference.ui.avatar.LetterAvatarURLStreamHandlerFactory;
import com.cydador.acc.android.service.CallService;
import com.cydador.acc.android.service.SkyMessagingManager;
import com.cydador.acc.android.service.UnreadCountUpdateReceiver;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.SkyServiceUtil;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.jitsi.meet.sdk.AudioModeModule;
import org.jitsi.meet.sdk.BroadcastEvent;
import org.jitsi.meet.sdk.ConnectionService;
import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivityDelegate;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;
import org.jitsi.meet.sdk.JitsiMeetView;
import org.jitsi.meet.sdk.PictureInPictureModule;
import org.jitsi.meet.sdk.ReactInstanceManagerHolder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("WeakerAccess")
public class ConferenceViewManager {
    private static final long TIMEOUT_FOR_WILL_LEAVE = 5000;

    private static final int REQUEST_CODE_SELECT_MEMBER = 330;

    private final Logger logger = LoggerFactory.getLogger(ConferenceViewManager.class);

    /**
     * Held weakly so this singleton does not keep the context or the hosting activity alive;
     * getActivity() returns null before attach() or onActivityResume() set it, or once the
     * activity is collected.
     */
    private WeakReference<Context> weakContext;
    private WeakReference<Activity> weakActivity;

    /**
     * Read by initView() to switch React dev support and by onActivityKeyUp() for the menu key, so
     * it only affects a view created after it is set.
     */
    private boolean useDevSupport = false;
    /**
     * Guarded by the class monitor; set only after view.join() succeeds in start(), so an early
     * return there leaves it false.
     */
    private boolean started = false;
    /**
     * Set by the joined broadcast and cleared on terminate and in release(); onActivityDestroy()
     * and onActivityBackPressed() use it to choose between leaving and minimizing.
     */
    private boolean hasJoined = false;
    /**
     * True from onActivityUserLeaveHint() until the next onActivityResume(); a picture-in-picture
     * request that arrives while it is false first opens the conference's chat before minimizing.
     */
    private boolean isUserLeaveHint = false;

    /**
     * One-shot flag set before the add-callee selector opens, so the next picture-in-picture
     * request is skipped instead of minimizing; isIgnoreMinimizeOnce() reads and clears it under
     * this lock.
     */
    private final Object ignoreMinimizeOnceLock = new Object();
    private boolean ignoreMinimizeOnce = false;

    /**
     * Stops minimize() from running twice; cleared by attach() and by a click on the minimize
     * view.
     */
    private boolean isMinimized = false;

    private JitsiMeetView view;
    private ConferenceMinimizeView minimizeView;
    private ConferenceManager conferenceManager;
    private AudioDeviceSelector audioDeviceSelector;
    private ConferenceEventSender eventSender;
    private OnConferenceViewManagerCallback callback;

    private UnreadCountUpdateReceiver unreadCountUpdateReceiver;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Receives only the joined and terminated actions added in
     * registerJitsiMeetConferenceEventReceiver().
     */
    private final BroadcastReceiver jitsiMeetConferenceStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            logger.debug("Received conference event, intent: " + Utils.intentToString(intent));

            if (BroadcastEvent.Type.CONFERENCE_JOINED.getAction().equals(action)) {
                hasJoined = true;

                // After a join, the manager is told; if the app is already in the background the
                // view is minimized at once, so the call continues in the floating window.
                conferenceManager.onMeetServerJoined();

                if (SkyServiceUtil.isAppBackground(getContext())) {
                    minimize();
                }
            } else if (BroadcastEvent.Type.CONFERENCE_TERMINATED.getAction().equals(action)) {
                hasJoined = false;

                // A terminated event with an "error" extra counts as a connection failure: the
                // activity is closed, the manager is told, and an assert report carries the whole
                // extras bundle as text.
                if (intent.hasExtra("error")) {
                    finishActivity();
                    conferenceManager.onJitsiConnectionFailed();

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("Bundle", Utils.bundleToString(intent.getExtras()));

                    CallService.INSTANCE.sendAssertReport("559", new Throwable("Receive a conference terminated event from Jitsi-meet"), hashMap);
                } else {
                    // A terminated event without an error is a normal end: the manager leaves
                    // first, then the activity closes.
                    conferenceManager.leaveConference();
                    finishActivity();
                }
            }
        }
    };

    /**
     * Returns true at once; the real work is posted to the main thread through runOnUIThread().
     */
    private PictureInPictureModule.OnPictureInPictureModuleCallback onPictureInPictureModuleCallback = () -> {
        runOnUIThread(() -> {
            logger.info("enterPictureInPicture() called");

            // Consumes the one-shot flag, so only the first request after setIgnoreMinimizeOnce()
            // is skipped.
            if (isIgnoreMinimizeOnce()) {
                return;
            }

            if (!isUserLeaveHint) {
                ConferenceManager.ConferenceInfo info = conferenceManager.getConferenceInfo();
                if (info != null) {
                    String did = info.did, tid = info.tid;

                    Starter713.startSwitchDomainAndChat(getActivity(), tid, did);
                }
            }

            minimize();
        });
        return true;
    };

    /**
     * Takes the view out of the floating window and reopens the full conference page; clearing
     * isMinimized lets a later minimize() run again.
     */
    private Callback<ConferenceMinimizeView> onMinimizeViewClicked = view -> {
        view.removeConferenceView();
        view.detachFromWindow();

        ConferenceCallUtil.enterConferenceCallPage(getContext());

        isMinimized = false;
    };

    private ConferenceManager.OnConferenceResultCallback onConferenceResultCallback = new ConferenceManager.OnConferenceResultCallback() {
        @Override
        public void onIncomingConferenceTimeout() {
            // noop
        }

        @Override
        public void startConferenceInfoRetrieving() {
            // noop
        }

        @Override
        public void conferenceInfoRetrieved() {
            // noop
        }

        @Override
        public void conferenceActive() {
            // noop
        }

        @Override
        public void joinConferenceFailed(JoinConferenceResult joinResult, String[] params) {
            // release() tears down the view and finishes the activity before the result is shown,
            // which is why the application instance is passed as the context.
            release();

            ConferenceCallUtil.handleJoinConferenceResult(CoreApplication_.getInstance(), joinResult, params, null);
        }

        @Override
        public void sessionDisabled() {
            release();
        }
    };

    private ConferenceManager.NativeBridgeCallback nativeBridgeCallback = new ConferenceManager.NativeBridgeCallback() {
        @Override
        public void onAudioDeviceSelectorClicked() {
            // The selector is null before initView() and after release(), hence the checks.
            if (audioDeviceSelector != null) {
                audioDeviceSelector.switchOrShowSelector();
            }
        }

        @Override
        public void onRNEmitterLoaded() {
            if (audioDeviceSelector != null) {
                audioDeviceSelector.updateAudioRoute();
            }
        }

        @Override
        public void showAddCalleeSelector(String[] uidArray) {
            Activity activity = getActivity();

            if (activity != null) {
                // Set before the selector opens, so the minimize request that follows is skipped
                // once; onActivityResult() clears it when the selector returns.
                setIgnoreMinimizeOnce();
                ConferenceManager.ConferenceInfo info = conferenceManager.getConferenceInfo();

                ConferenceCallUtil.showAddCalleeSelector(activity, info.tid, info.did, uidArray);
            }
        }
    };

    public interface OnConferenceViewManagerCallback {
        boolean callActivitySuperOnKeyUp(int keyCode, KeyEvent event);
    }

    /**
     * Double-checked locking on the class; only the application context is kept, so passing an
     * activity here does not leak it.
     */
    public static ConferenceViewManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConferenceViewManager.class) {
                if (instance == null) {
                    instance = new ConferenceViewManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Cleared by release(), so the next getInstance() builds a new manager with its own receiver.
     */
    private static ConferenceViewManager instance;

    /**
     * The event receiver is registered here and unregistered in release(), so every instance
     * made after a release() registers its own receiver.
     */
    private ConferenceViewManager(Context context) {
        weakContext = new WeakReference<>(context.getApplicationContext());
        registerJitsiMeetConferenceEventReceiver(context);
    }

    private Context getContext() {
        return weakContext.get();
    }

    private Activity getActivity() {
        return weakActivity != null ? weakActivity.get() : null;
    }

    public void setUseDevSupport(boolean useDevSupport) {
        this.useDevSupport = useDevSupport;
    }

    public boolean isStarted() {
        synchronized (ConferenceViewManager.class) {
            return started;
        }
    }

    /**
     * Start and initialize the conference manager.
     */
    public boolean start(ConferenceManager conferenceManager) {
        // Same monitor as release() and isStarted(), so start and teardown do not interleave; a
        // call while already started returns true without joining again.
        synchronized (ConferenceViewManager.class) {
            if (isStarted()) {
                logger.warn("isStarted() = true");
                return true;
            }

            if (conferenceManager == null) {
                logger.error("conferenceManager is null");
                return false;
            }

            // The callbacks are set before the info checks, so they stay installed even when
            // start() returns false.
            this.conferenceManager = conferenceManager;
            conferenceManager.setCallback(onConferenceResultCallback);
            conferenceManager.setNativeBridgeCallback(nativeBridgeCallback);

            ConferenceManager.ConferenceInfo conferenceInfo = conferenceManager.getConferenceInfo();
            if (conferenceInfo == null) {
                logger.error("ConferenceInfo is null");
                return false;
            }

            String roomUrl = conferenceInfo.url, jwt = conferenceInfo.jwt,
                    did = conferenceInfo.did, tid = conferenceInfo.tid, uid = conferenceInfo.uid;

            // isEmpty() treats null and whitespace-only strings alike; any missing field aborts
            // before anything is registered.
            if (isEmpty(roomUrl) || isEmpty(did) || isEmpty(tid) || isEmpty(uid) || isEmpty(jwt)) {
                logger.error(String.format(Locale.US, "RoomUrl, did, tid, uid or jwt should not be null or empty, roomUrl: %s, did: %s, tid: %s, uid: %s, jwt: %s", roomUrl, did, tid, uid, isEmpty(jwt) ? jwt : "<hidden>"));
                return false;
            }

            // Forwards unread-count changes to the event sender; it is registered only after a
            // successful join and unregistered in release().
            unreadCountUpdateReceiver = new UnreadCountUpdateReceiver(tid, did) {
                @Override
                public void onUnreadCountChanged(int count) {
                    if (eventSender != null) {
                        eventSender.sendUnreadMessageCount(count);
                    }
                }
            };

            // Installed as global defaults before the per-call options are built.
            JitsiMeetConferenceOptions defaultOptions
                    = new JitsiMeetConferenceOptions.Builder()
                    .setWelcomePageEnabled(false)
                    .setServerURL(null)
                    .build();
            JitsiMeet.setDefaultConferenceOptions(defaultOptions);
            // The call starts with audio on and the camera off; the room comes from
            // ConferenceInfo.url and the token from its jwt.
            JitsiMeetConferenceOptions.Builder options
                    = new JitsiMeetConferenceOptions.Builder()
                    .setRoom(roomUrl)
                    .setToken(jwt)
                    .setAudioOnly(false)
                    .setAudioMuted(false)
                    .setVideoMuted(true)
                    .setWelcomePageEnabled(false);

            ResourceRetriever resourceRetriever = conferenceManager.getResourceRetriever();

            // Set up before the photo value is turned into a URL, since getMemberPhoto() can
            // return a "la:" value; if the URL cannot be built, only the avatar is left out and
            // the join goes on.
            LetterAvatarURLStreamHandlerFactory.setup();
            JitsiMeetUserInfo userInfo = new JitsiMeetUserInfo();
            userInfo.setDisplayName(resourceRetriever.getMemberName(tid, uid));
            userInfo.setEmail(ConferenceCallUtil.buildUserInfoEmail(uid));
            try {
                userInfo.setAvatar(new URL(resourceRetriever.getMemberPhoto(tid, uid)));
            } catch (MalformedURLException e) {
                logger.warn("", e);
            }
            options.setUserInfo(userInfo);

            // Turns off the call-integration and conference-timer features of the Jitsi Meet SDK
            // for this call.
            options.setFeatureFlag("call-integration.enabled", false);
            options.setFeatureFlag("conference-timer.enabled", false);

            // Everything put in this bundle is passed as the "nativeBridge" custom config,
            // including the initial member count, unread count and group name.
            Bundle nativeBridgeBundle = new Bundle();
            nativeBridgeBundle.putString("did", did);
            nativeBridgeBundle.putString("tid", tid);
            nativeBridgeBundle.putString("uid", uid);

            nativeBridgeBundle.putBoolean("debugMode", useDevSupport);
            nativeBridgeBundle.putInt("memberCount", resourceRetriever.getTenantMemberCount(tid));
            nativeBridgeBundle.putInt("unreadMessageCount", unreadCountUpdateReceiver.queryUnreadCount());
            nativeBridgeBundle.putBoolean("isTestAccount", BuddyAccountManager_.getInstance_(getContext()).isTestUser());
            nativeBridgeBundle.putString("groupName", resourceRetriever.getGroupName(tid));

            // The current audio route is refreshed and set to video mode before its name is
            // passed, so the conference starts with the device actually in use.
            audioDeviceSelector.refreshCurrent();
            audioDeviceSelector.setMode(Mode.Video);
            nativeBridgeBundle.putString(ConferenceEventSender.getARG_SELECTED_AUDIO_DEVICE(), audioDeviceSelector.getSelectedAudioDevice().name());

            // Localized texts passed under "strings" inside the same bundle.
            Bundle stringsBundle = new Bundle();
            stringsBundle.putString("2_msg_awaitingJoin",
                    getContext().getString(com.belvalia.bdd.R.string.bdd_761m_2_msg_awaitingJoin));
            stringsBundle.putString("2_msg_memberConnectionIssues",
                    getContext().getString(com.belvalia.bdd.R.string.bdd_761m_2_msg_memberConnectionIssues));

            nativeBridgeBundle.putBundle("strings", stringsBundle);

            options.putCustomConfig("nativeBridge", nativeBridgeBundle);

            // started is set only after the join call, and the unread receiver is registered only
            // then.
            view.join(options.build());

            started = true;

            unreadCountUpdateReceiver.register();

            return true;
        }
    }

    public void release() {
        synchronized (ConferenceViewManager.class) {
            // The picture-in-picture callback is cleared first so no minimize can start during
            // teardown.
            PictureInPictureModule.setCallback(null);

            started = false;
            hasJoined = false;

            // The view is removed from its parent before it is disposed.
            detach();

            if (unreadCountUpdateReceiver != null) {
                unreadCountUpdateReceiver.unregister();
                unreadCountUpdateReceiver = null;
            }

            if (conferenceManager != null) {
                conferenceManager.setNativeBridgeCallback(null);
            }

            if (eventSender != null) {
                eventSender = null;
            }

            if (audioDeviceSelector != null) {
                audioDeviceSelector.stop();
                audioDeviceSelector = null;
            }

            // getActivity() here is null if attach() or onActivityResume() never set weakActivity.
            JitsiMeetActivityDelegate.onHostDestroy(getActivity());

            // Leaves the conference, aborts ConnectionService connections when the audio module
            // uses them, then drops the listener and disposes the view.
            if (view != null) {
                view.leave();
                if (AudioModeModule.useConnectionService()) {
                    ConnectionService.abortConnections();
                }
                view.setListener(null);
                view.dispose();
                view = null;
            }

            finishActivity();

            // The floating window may still hold the view, so it is detached before the reference
            // is dropped.
            if (minimizeView != null) {
                if (minimizeView.isAttached()) {
                    minimizeView.detachFromWindow();
                }
                minimizeView = null;
            }

            // The receiver was registered in the constructor; unregistering here pairs with that,
            // and failures are only logged.
            unregisterJitsiMeetConferenceEventReceiver(getContext());

            instance = null;
        }
    }

    /**
     * All work runs on the main thread. When the view already exists, detach() runs inline there
     * (we are on the main looper), so its callback = null happens before the new callback is
     * stored below.
     */
    public void attach(Activity activity, OnConferenceViewManagerCallback callback) {
        runOnUIThread(() -> {
            weakActivity = new WeakReference<>(activity);
            isMinimized = false;

            // While minimized the floating window holds the view; it is taken out first so
            // setContentView() can give it a new parent.
            if (minimizeView != null) {
                minimizeView.removeConferenceView();
                minimizeView.detachFromWindow();
            }

            if (view == null) {
                initView(activity);
            } else {
                detach();
            }

            this.callback = callback;

            activity.setContentView(view);
        });
    }

    /**
     * Called once per manager, from attach() when no view exists; the React packages and
     * dev-support flag are set before the JitsiMeetView is constructed.
     */
    private void initView(Activity activity) {
        PictureInPictureModule.setCallback(onPictureInPictureModuleCallback);

        ReactInstanceManagerHolder.registerCustomReactPackages(
                Arrays.asList(
                        new NativeBridgePackage(),
                        new LinearGradientPackage()
                )
        );

        ReactInstanceManagerHolder.setUseDevSupport(useDevSupport);

        view = new JitsiMeetView(activity);

        eventSender = new ConferenceEventSender();

        // Audio device changes are reported through the event sender; the selector is stopped in
        // release().
        audioDeviceSelector = AudioDeviceSelector.newManager();
        audioDeviceSelector.setAudioDeviceChangedCallback(eventSender);
        audioDeviceSelector.start();

        // Built on the application context so the floating window can outlive the activity that
        // created it.
        minimizeView = new ConferenceMinimizeView(activity.getApplicationContext(), onMinimizeViewClicked);
    }

    private void registerJitsiMeetConferenceEventReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastEvent.Type.CONFERENCE_JOINED.getAction());
        intentFilter.addAction(BroadcastEvent.Type.CONFERENCE_TERMINATED.getAction());

        LocalBroadcastManager.getInstance(context).registerReceiver(jitsiMeetConferenceStateReceiver, intentFilter);
    }

    /**
     * Exceptions from unregistering are only logged, so release() always runs to the end.
     */
    private void unregisterJitsiMeetConferenceEventReceiver(Context context) {
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(jitsiMeetConferenceStateReceiver);
        } catch (Exception e) {
            logger.warn("", e);
        }
    }

    private void setIgnoreMinimizeOnce() {
        synchronized (ignoreMinimizeOnceLock) {
            logger.debug("setIgnoreMinimizeOnce()");
            ignoreMinimizeOnce = true;
        }
    }

    /**
     * Test-and-clear under the lock: after one setIgnoreMinimizeOnce(), the first call returns
     * true and later calls return false.
     */
    private boolean isIgnoreMinimizeOnce() {
        synchronized (ignoreMinimizeOnceLock) {
            logger.debug("isIgnoreMinimizeOnce(): " + ignoreMinimizeOnce);

            if (ignoreMinimizeOnce) {
                ignoreMinimizeOnce = false;
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Removes the view from whatever parent holds it and drops the key-up callback.
     */
    private void detach() {
        runOnUIThread(() -> {
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }

            callback = null;
        });
    }

    /**
     * Moves the view into the floating window and finishes the activity; the isMinimized guard
     * makes repeated calls, from back, destroy or picture-in-picture, do nothing after the first.
     */
    private void minimize() {
        runOnUIThread(() -> {
            if (isMinimized) {
                return;
            }

            detach();

            minimizeView.addConferenceView(view);
            minimizeView.attachToWindow();

            getActivity().finish();

            isMinimized = true;
        });
    }

    /**
     * Does nothing when no activity is known.
     */
    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public JitsiMeetView getView() {
        return view;
    }

    public void onActivityNewIntent(Intent intent) {
        JitsiMeetActivityDelegate.onNewIntent(intent);
    }

    /**
     * Handles the add-callee selector's result: the one-shot flag is cleared, and on RESULT_OK the
     * chosen uids for the returned tid are mapped to user jids before being passed to the
     * conference manager.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SELECT_MEMBER) {
            logger.debug("Stop avoid minimize");
            ignoreMinimizeOnce = false;

            if (resultCode == Activity.RESULT_OK) {
                String tid = data.getStringExtra("tid");
                String[] uidArray = data.getStringArrayExtra("uidArray");

                logger.info("Add callee: " + Arrays.toString(uidArray));

                uidArray = SkyMessagingManager.getInstance().getUserJids(tid, uidArray);

                conferenceManager.addCalleeJids(uidArray);
            }
        }
    }

    /**
     * Stores the resumed activity for later minimize or finish calls and ends the user-leave-hint
     * window.
     */
    synchronized void onActivityResume(Activity activity) {
        weakActivity = new WeakReference<>(activity);
        isUserLeaveHint = false;

        JitsiMeetActivityDelegate.onHostResume(activity);
    }

    void onActivityPause() {
        JitsiMeetActivityDelegate.onHostPause(getActivity());
    }

    /**
     * If the activity goes away before a join, the conference is left; after a join the call is
     * kept alive in the floating window instead.
     */
    void onActivityDestroy() {
        if (!hasJoined) {
            conferenceManager.leaveConference();
        } else {
            minimize();
        }
    }

    /**
     * Back does nothing before a join; after it, it minimizes.
     */
    void onActivityBackPressed() {
        if (hasJoined) {
            minimize();
        }
    }

    /**
     * Dev options open only when the activity's own key handling did not consume the event, dev
     * support is on and the key is MENU; every other case returns false.
     */
    public boolean onActivityKeyUp(int keyCode, KeyEvent event) {
        if (callback != null && !callback.callActivitySuperOnKeyUp(keyCode, event)) {
            if (useDevSupport && keyCode == KeyEvent.KEYCODE_MENU) {
                JitsiMeet.showDevOptions();
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the leave as user-initiated before asking for picture-in-picture, so the callback
     * minimizes without opening the chat.
     */
    public void onActivityUserLeaveHint() {
        isUserLeaveHint = true;
        view.enterPictureInPicture();
    }

    private boolean isEmpty(String string) {
        return string == null || string.trim().length() == 0;
    }

    /**
     * Runs inline when already on the main looper, otherwise posts to it; callers on other threads
     * therefore return before the work is done.
     */
    private void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
