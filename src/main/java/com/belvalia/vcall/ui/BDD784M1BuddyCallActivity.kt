/*
 * Runs the one-to-one call screen for a live call session. onCreate finds the video call manager,
 * attaches the video renderers, registers as the session listener and wires the button callbacks.
 * Session events and most button results end in updateViewState, which maps the session state to a
 * ViewState and rebuilds what is shown. The isTerminating flag is shared by every button handler
 * and blocks further actions once hang-up starts. A java.util.Timer refreshes the call label
 * during active audio-only calls, and cleanAndFinish, finish and onDestroy detach everything this
 * screen registered.
 */
package com.belvalia.vcall.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.content.res.ResourcesCompat
import com.belvalia.bdd.R
import com.belvalia.bdd.vcall.service.SessionListener
import com.belvalia.bdd.vcall.service.SessionNotExistException
import com.belvalia.bdd.vcall.service.VideoCallManager
import com.belvalia.bdd.vcall.service.session.VideoCallSession
import com.belvalia.bdd.vcall.ui.ICallScreenAudioManager
import com.belvalia.bdd.vcall.ui.SessionUserInfo
import com.belvalia.call.AudioDevice
import com.belvalia.call.AudioDeviceSelector
import com.belvalia.call.BDD784M1CallInfoView
import com.belvalia.call.BDD784M1IncomingStateButtonWrapper
import com.belvalia.call.BDD785M3ActiveStateButtonWrapper
import com.belvalia.call.CallPageActivity
import com.belvalia.call.OnAudioDeviceChanged
import com.cydador.acc.android.service.SkyMessagingManager
import com.cydador.acc.android.service.SkyMessagingManager_
import com.cydador.acc.android.service.UnreadCountUpdateReceiver
import com.cydador.bdd.android.util.DialogHelper
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.util.asString
import com.ralvovo.ama.util.equalsAny
import com.ralvovo.ama.util.formatUS
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.removeFromParent
import com.ralvovo.ama.util.show
import com.ralvovo.ama.util.showOrInvisible
import com.ralvovo.ama.util.threadUIReuse
import com.ralvovo.ama.util.permission.PermissionType
import org.jivesoftware.smackx.jingle.packet.Reason
import org.slf4j.Logger
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import java.util.Timer
import java.util.TimerTask

/**
 * Refresh period in milliseconds for the audio-call label, so a new second of call duration
 * appears within a quarter second.
 */
private const val TIME_AUDIO_CALL_TIMER_INTERVAL = 250L

class BDD784M1BuddyCallActivity : CallPageActivity() {

    private val logger: Logger by lazy(BDD784M1BuddyCallActivityLoggerProvider)

    /**
     * Screen-level states that updateViewState derives from the session state: Init maps to None,
     * Terminating and any unmapped state map to Closing.
     */
    enum class ViewState {
        None, Incoming, Accepted, Outgoing, Active, Closing
    }

    /**
     * Taken either from this layout or from an existing VideoCallUIManager (see initRenderer).
     * Both renderers are lateinit, so cleanAndFinish checks isInitialized before releasing them.
     */
    private lateinit var remoteVideoRenderer: SurfaceViewRenderer
    internal lateinit var localVideoRenderer: SurfaceViewRenderer
    /**
     * Assigned in onCreate only after the session is confirmed alive, so onDestroy checks
     * isInitialized before using it.
     */
    internal lateinit var callManager: VideoCallManager
    /**
     * Assigned inside initRenderer, in both of its branches.
     */
    internal lateinit var uiManager: VideoCallUIManager
    internal lateinit var userInfo : SessionUserInfo
    /**
     * Obtained from callManager in onCreate, where a null value finishes the screen. finish clears
     * its callback.
     */
    private var audioDeviceSelector: AudioDeviceSelector? = null
    /**
     * Set to true on either hang-up button or on sessionTerminating, and no code here resets it.
     * Every button handler returns early once it is set, so a second hang-up tap never calls
     * hangUp again.
     */
    private var isTerminating = false
    /**
     * Non-null while a refresh task is scheduled. startAudioCallTimer uses it so repeated Active
     * updates schedule only one task.
     */
    private var audioCallTimerTask: TimerTask? = null
    /**
     * Created only when the session user info has a non-blank tid and did. It is unregistered in
     * onDestroy.
     */
    private var unreadCountUpdateReceiver: UnreadCountUpdateReceiver? = null
    /**
     * Null until updateRendererPosition first runs. The small-video click handler flips it and
     * treats null as true, so that tap makes local video large.
     */
    private var isLocalVideoSmall: Boolean? = null

    private val viewSmallVideoBackground by lazy<View> { findViewById(R.id.view_smallVideoBackground) }
    private val viewLargeVideoBackground by lazy<View> { findViewById(R.id.view_largeVideoBackground) }

    /**
     * Shown only in video mode while Active (see updateViewState).
     */
    private val activeStateVideoViews : Array<View> by lazy {
        arrayOf(
                viewSmallVideoBackground,
                findViewById(R.id.iv_smallVideoOffIcon),
                findViewById(R.id.iv_largeVideoOffIcon),
                findViewById(R.id.tv_largeVideoOffText))
    }
    private val largeVideoContainer by lazy<FrameLayout> { findViewById(R.id.view_largeVideoContainer) }
    private val smallVideoContainer by lazy<FrameLayout> { findViewById(R.id.view_smallVideoContainer) }
    private val tvUnreadCount by lazy<TextView> { findViewById(R.id.tv_unreadCount) }
    private val ivMinimizeIcon by lazy<ImageView> { findViewById(R.id.iv_minimizeIcon) }
    private val callInfoWrapper by lazy<BDD784M1CallInfoView> { findViewById(R.id.view_callInfo) }
    internal val incomingStateButtons by lazy<BDD784M1IncomingStateButtonWrapper> { findViewById(R.id.view_incomingStateButtonWrapper) }
    internal val activeStateButtons by lazy<BDD785M3ActiveStateButtonWrapper> { findViewById(R.id.view_activeStateButtonWrapper) }
    private val tvUnstableInternetAudio by lazy<View> { findViewById(R.id.tv_unstableInternetAudio) }
    private val tvUnstableInternetVideo by lazy<View> { findViewById(R.id.tv_unstableInternetVideo) }
    private val rd_remoteVideoRenderer by lazy {findViewById<SurfaceViewRenderer>(R.id.rd_remoteVideoRenderer)}
    private val rd_localVideoRenderer by lazy {findViewById<SurfaceViewRenderer>(R.id.rd_localVideoRenderer)}

    /**
     * Seeded from queryUnreadCount in onCreate. It is shown as the badge text only during Outgoing
     * or Active, and only when greater than zero.
     */
    internal var unreadCount = 0

    /**
     * The last state computed by updateViewState. userLeavePage and updateNetworkQuality read it.
     */
    private var currentViewState = ViewState.None

    /**
     * Created by startAudioCallTimer and cancelled and cleared by stopAudioCallTimer.
     */
    private var timer: Timer? = null

    private val onIncomingCallButtonClicked = object : BDD784M1IncomingStateButtonWrapper.OnIncomingStateButtonClicked {
        override fun onAnswerButtonClicked() {
            if (isTerminating)
                return
            // Answering always needs overlay and microphone permission, and also camera permission
            // when the call is video. The call is answered only through the all-granted callback.
            val permissions = mutableListOf(
                    PermissionType.DRAW_OVERLAY, PermissionType.RECORD_AUDIO)
            if (callManager.isEnableVideo) {
                permissions.add(PermissionType.ACCESS_CAMERA)
            }
            checkPermissionWithAlert(permissions = *permissions.toTypedArray(),
                    allGrantedCallback = BDD784M1BuddyCallActivityAnswerCallCallback(this@BDD784M1BuddyCallActivity))
        }

        // If the session is already gone, hangUp throws SessionNotExistException and the screen
        // closes at once. Otherwise closing waits for the sessionEnded callback.
        override fun onHangupButtonClicked() {
            if (isTerminating) return
            isTerminating = true
            try {
                callManager.hangUp()
            } catch (e: SessionNotExistException) {
                cleanAndFinish()
            }
        }

        override fun onCloseCameraButtonClicked(closeCamera: Boolean) {
            if (isTerminating) return
            closeLocalCamera(closeCamera)
        }
    }

    private val onActiveStateButtonClicked = object : BDD785M3ActiveStateButtonWrapper.OnActiveStateButtonClicked {

        override fun onHangupButtonClicked() {
            if (isTerminating)
                return
            isTerminating = true
            try {
                callManager.hangUp()
            } catch (e: SessionNotExistException) {
                cleanAndFinish()
            }
        }

        override fun onMuteMicrophoneButtonClicked(view: ToggleButton, muteMicrophone: Boolean) {
            if (isTerminating)
                return
            // Muting needs no permission. Unmuting re-checks RECORD_AUDIO: the unmute callback
            // runs only when it is granted, and otherwise the denied callback, which is handed the
            // toggle view, runs instead.
            if (muteMicrophone) {
                callManager.enableAudioCapture(false)
            } else {
                checkPermissionWithAlert(
                        PermissionType.RECORD_AUDIO,
                        deniedCallback = BDD784M1BuddyCallActivityKeepMicrophoneMutedCallback(view),
                        allGrantedCallback = BDD784M1BuddyCallActivityUnmuteMicrophoneCallback(this@BDD784M1BuddyCallActivity))
            }
        }

        override fun onAudioRouteButtonClicked() {
            if (isTerminating) return
            // Does nothing when no selector was obtained.
            audioDeviceSelector?.switchOrShowSelector()
        }

        override fun onSwitchToVideoCallButtonClicked() {
            if (isTerminating) return
            // The upgrade to video goes through the callback only after camera permission is
            // granted.
            checkPermissionWithAlert(
                    PermissionType.ACCESS_CAMERA,
                    allGrantedCallback = BDD784M1BuddyCallActivitySwitchToVideoCallCallback(this@BDD784M1BuddyCallActivity))
        }

        override fun onCloseCameraButtonClicked(closeCamera: Boolean) {
            if (isTerminating) return
            closeLocalCamera(closeCamera)
        }

        override fun onSwitchCameraButtonClicked() {
            if (isTerminating) return
            // Switching cameras also re-checks camera permission first.
            checkPermissionWithAlert(PermissionType.ACCESS_CAMERA, allGrantedCallback = BDD784M1BuddyCallActivitySwitchCameraCallback(this@BDD784M1BuddyCallActivity))
        }
    }

    /**
     * Sets the audio-route button icon for the selected device. Any device outside the four listed
     * gets a null icon. updateViewState also calls this directly to refresh the icon.
     */
    val onAudioDeviceChanged: OnAudioDeviceChanged = object : OnAudioDeviceChanged {
        override fun onAudioDeviceChanged(selected: AudioDevice) {
            activeStateButtons.setAudioRouteButtonIcon(
                    when(selected){
                        AudioDevice.Speaker -> ResourcesCompat.getDrawable(resources, R.drawable.ic_calling_speaker, null)
                        AudioDevice.Receiver -> ResourcesCompat.getDrawable(resources, R.drawable.ic_calling_speaker_dark, null)
                        AudioDevice.Headset -> ResourcesCompat.getDrawable(resources, R.drawable.ic_calling_earphone, null)
                        AudioDevice.Bluetooth -> ResourcesCompat.getDrawable(resources, R.drawable.ic_calling_bluetooth, null)
                        else -> null
                    })
        }
    }

    /**
     * Most session events simply recompute the whole screen with updateViewState instead of
     * changing single views.
     */
    private val sessionListener = object : SessionListener {
        // Deliberately empty, so the audio manager is not used by this screen.
        override fun onCallScreenAudioManagerInitialized(callScreenAudioManager: ICallScreenAudioManager) {
        }

        override fun startIncoming() {
            updateViewState()
        }

        override fun startOutgoing() {
            updateViewState()
        }

        // Puts local video back in the small container when the session is established, then
        // rebuilds the views.
        override fun sessionEstablished() {
            updateRendererPosition(true)
            updateViewState()
        }

        override fun sessionEnded() {
            cleanAndFinish()
        }

        // Setting the flag stops button actions while the session tears down. The later
        // sessionEnded callback closes the screen.
        override fun sessionTerminating(terminateReason: Reason) {
            isTerminating = true
            updateViewState()
        }

        override fun sessionAccepted() {
            updateViewState()
        }

        override fun signaling() {
            updateViewState()
        }

        // Once video is on, the audio-duration label no longer applies, so its timer is stopped
        // before the views are rebuilt.
        override fun videoFeatureEnabled(enabled: Boolean) {
            if (enabled) {
                stopAudioCallTimer()
            }
            updateViewState()
        }

        override fun remoteVideoTrackEnabled(enabled: Boolean) {
            threadUIReuse(BDD784M1BuddyCallActivityRemoteVideoRefreshAction(this@BDD784M1BuddyCallActivity))
        }

        // The peer asked to upgrade to video. The timer stops, the local camera is turned off and
        // the views are rebuilt. The dialog's first button only dismisses it, and the second asks
        // for camera permission and hands the dialog to the accept callback.
        override fun receiveEnableVideoFeature() {
            stopAudioCallTimer()
            closeLocalCamera(true)
            updateViewState()
            // onCreate also calls this handler directly when uiManager reports a pending switch
            // dialog.
            val dialog = DialogHelper.getMessageDialog(this@BDD784M1BuddyCallActivity, DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, R.string.bdd_system_common_ppContent_audioToVideo.asString())
            dialog.setButtonListeners({ dialog.dismiss() }, {
                checkPermissionWithAlert(PermissionType.ACCESS_CAMERA,
                        allGrantedCallback = BDD784M1BuddyCallActivityAcceptVideoRequestCallback(dialog, this@BDD784M1BuddyCallActivity)
                )
            })
            dialog.show()
        }

        override fun webRTCConnected() {
            updateViewState()
        }
    }

    /**
     * Each missing dependency (messaging manager, video call manager, live session, audio
     * selector) logs and finishes early, which leaves later lateinit fields unset. That is why the
     * cleanup paths check isInitialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A zero enter and exit animation, repeated in onStart.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
        setContentView(R.layout.bdd784m1_buddy_call_activity)

        UiUtils.acquireScreenOnActivity(this@BDD784M1BuddyCallActivity)
        val skyMessagingManager = SkyMessagingManager_.getInstance()
        if (skyMessagingManager == null) {
            logger.error("SkyMessageManager not found")
            finish()
            return
        }
        val videoCallManager = skyMessagingManager.videoCallManager
        if (videoCallManager == null){
            logger.error("VideoCallManager not found")
            finish()
            return
        }
        try {
            if (!videoCallManager.isSessionAlive()) {
                logger.error("No buddy call session found")
                finish()
                return
            }
            callManager = videoCallManager
            userInfo = callManager.sessionUserInfo
            // uiManager, which is used a few lines below, is assigned inside initRenderer.
            initRenderer()

            // Nullable cast, so a missing selector gives null, which the next check handles.
            audioDeviceSelector = callManager.audioDeviceSelector as AudioDeviceSelector?
            if (audioDeviceSelector == null) {
                logger.error("AudioDeviceSelector not found")
                finish()
                return
            }
            audioDeviceSelector?.audioDeviceChangedCallback = onAudioDeviceChanged
            uiManager.removeMinimizeScreen()
            callManager.setSessionListener(sessionListener)
            incomingStateButtons.callback = onIncomingCallButtonClicked
            activeStateButtons.callback = onActiveStateButtonClicked
            // The minimize icon minimizes with openChat true, while leaving the page passes false.
            ivMinimizeIcon.setOnClickListener { minimizeWindow(true) }

            // Swaps the two videos on each tap. After initRenderer sets true, the first tap gives
            // false and moves local video into the large container.
            viewSmallVideoBackground.setOnClickListener {
                updateRendererPosition(isLocalVideoSmall?.not() ?: false)
            }
            if (userInfo.tid.isNotNullOrBlank() && this@BDD784M1BuddyCallActivity.userInfo.did.isNotNullOrBlank()) {
                unreadCountUpdateReceiver = BDD784M1BuddyCallActivityUnreadCountReceiver(
                        this@BDD784M1BuddyCallActivity,
                        this@BDD784M1BuddyCallActivity.userInfo.tid,
                        this@BDD784M1BuddyCallActivity.userInfo.did).also {
                    // The initial unread count is read before registering, so the first
                    // updateViewState below can show the badge.
                    unreadCount = it.queryUnreadCount()
                    it.register()
                }
            }
            // The first full render of the current state, before any session callback arrives.
            updateViewState()

            if (uiManager.isNeedToShowSwitchVideoDialog) {
                sessionListener.receiveEnableVideoFeature()
            }

            val networkQualityManager = callManager.networkQualityManager
            // Registered under the class's simple name, the same key onDestroy uses to unregister.
            networkQualityManager?.registerQualityLevelUpdatedCallback(BDD784M1BuddyCallActivity::class.java.simpleName)
                { _, isStable -> updateNetworkQuality(isStable) }

            // A pre-answered incoming call goes through the same path as a tap on answer,
            // including the permission check.
            if (videoCallManager.sessionState == VideoCallSession.State.Incoming
                    && videoCallManager.isPreAnswered) {
                onIncomingCallButtonClicked.onAnswerButtonClicked()
            }
        } catch (ignore: SessionNotExistException) {
            cleanAndFinish()
        }
    }

    override fun onStart() {
        super.onStart()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    /**
     * During Active, Outgoing or Accepted, leaving the page minimizes the call without opening
     * chat. In Incoming, None or Closing it does nothing.
     */
    override fun userLeavePage() {
        if (currentViewState.equalsAny(ViewState.Active, ViewState.Outgoing, ViewState.Accepted)) {
            minimizeWindow(false)
        }
    }

    /**
     * Releases whichever renderers were assigned, then finishes.
     */
    internal fun cleanAndFinish(){
        threadUIReuse {
            if (::localVideoRenderer.isInitialized) localVideoRenderer.release()
            if (::remoteVideoRenderer.isInitialized) remoteVideoRenderer.release()
            finish()
        }
    }

    /**
     * Detaching the callbacks keeps late clicks and device changes from reaching a finished
     * screen. stopAudioCallTimer null-checks, so calling it again in onDestroy does no harm.
     */
    override fun finish() {
        super.finish()
        audioDeviceSelector?.audioDeviceChangedCallback = null
        incomingStateButtons.callback = null
        activeStateButtons.callback = null
        stopAudioCallTimer()
        // The Throwable makes the debug log carry the stack trace of the caller.
        logger.debug("Call finish() from", Throwable("Call finish() from"))
    }

    /**
     * Releases the timer, the unread receiver and the quality callback. The callback is
     * unregistered only if callManager was ever assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAudioCallTimer()
        unreadCountUpdateReceiver?.unregister()
        unreadCountUpdateReceiver = null
        if (::callManager.isInitialized){
            callManager.networkQualityManager?.unregisterQualityLevelUpdatedCallback(BDD784M1BuddyCallActivity::class.java.simpleName)
        }
    }

    /**
     * If the session has no UI manager yet, this uses the layout's renderers and stores a new
     * VideoCallUIManager on callManager. Otherwise the layout's renderers are removed and the
     * manager's existing ones are reused. In both cases local video starts small and the renderers
     * are passed to callManager.
     */
    private fun initRenderer(){
        threadUIReuse {
            if (callManager.uiManager == null) {
                remoteVideoRenderer = rd_remoteVideoRenderer
                localVideoRenderer = rd_localVideoRenderer
                // Remote video is not mirrored, and both renderers keep their aspect ratio inside
                // their container.
                remoteVideoRenderer.setMirror(false)
                remoteVideoRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                localVideoRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                callManager.uiManager = VideoCallUIManager(SkyMessagingManager.getInstance(),
                    localVideoRenderer,
                    remoteVideoRenderer)
                uiManager = callManager.uiManager as VideoCallUIManager
            }else{
                uiManager = callManager.uiManager as VideoCallUIManager
                rd_remoteVideoRenderer.removeFromParent()
                rd_localVideoRenderer.removeFromParent()
                remoteVideoRenderer = uiManager.remoteRender
                localVideoRenderer = uiManager.localRender
            }
            updateRendererPosition(true)
            callManager.setRenderer(remoteVideoRenderer, localVideoRenderer)
        }
    }

    /**
     * Each renderer is removed from its current parent first, because Android throws if a view
     * that already has a parent is added again. For example, true puts remote video large and
     * local video small, and gives the small local surface the media-overlay z-order so it draws
     * above the large one.
     */
    private fun updateRendererPosition(isLocalVideoSmall: Boolean) {
        threadUIReuse {
            this@BDD784M1BuddyCallActivity.isLocalVideoSmall = isLocalVideoSmall

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

            remoteVideoRenderer.removeFromParent()
            localVideoRenderer.removeFromParent()
            largeVideoContainer.addView(if (isLocalVideoSmall) remoteVideoRenderer else localVideoRenderer,  layoutParams)
            smallVideoContainer.addView(if (isLocalVideoSmall) localVideoRenderer else remoteVideoRenderer,  layoutParams)
            localVideoRenderer.setZOrderMediaOverlay(isLocalVideoSmall)
            remoteVideoRenderer.setZOrderMediaOverlay(!isLocalVideoSmall)
        }
    }

    /**
     * Rebuilds every part of the screen from the current session state, so calling it again with
     * no change is harmless.
     */
    internal fun updateViewState() {
        threadUIReuse {
            // Cast from session state to VCall p2p activity state
            currentViewState = when (callManager.sessionState) {
                VideoCallSession.State.Init -> ViewState.None
                VideoCallSession.State.Signaling, VideoCallSession.State.Outgoing -> ViewState.Outgoing
                VideoCallSession.State.Incoming -> ViewState.Incoming
                VideoCallSession.State.Accepted -> ViewState.Accepted
                VideoCallSession.State.Active -> ViewState.Active
                VideoCallSession.State.Terminating -> ViewState.Closing
                else -> {
                    cleanAndFinish()
                    ViewState.Closing
                }
            }
            logger.debug("updateViewState: " + currentViewState)
            val isVideoMode = callManager.isEnableVideo

            when (currentViewState){
                ViewState.Incoming -> updateCallInfo(R.string.bdd_system_common_status_receiver.asString())
                ViewState.Outgoing -> updateCallInfo(R.string.bdd_system_common_status_caller.asString())
                ViewState.Accepted -> updateCallInfo(R.string.bdd_system_common_msg_reconnecting.asString())
                // An audio-only Active call starts the duration timer (only once) and shows the
                // info card. In video mode the card is hidden.
                ViewState.Active -> {
                    if (!isVideoMode) {
                        startAudioCallTimer()
                    }
                    updateCallInfo(showInfo = !isVideoMode)
                }
                ViewState.Closing -> updateCallInfo(showInfo = !isVideoMode)
                else -> {}
            }

            // In video mode before Active, the local preview is shown large.
            if (isVideoMode && currentViewState.equalsAny(ViewState.Incoming, ViewState.Accepted, ViewState.Outgoing)) {
                updateRendererPosition(false)
            }

            // Section for hide/show
            remoteVideoRenderer.showOrInvisible(isVideoMode
                    && callManager.isRemoteVideoTrackEnabled && currentViewState != ViewState.Closing)
            // Local video is visible only in video mode with camera capture on, and never while
            // Closing.
            localVideoRenderer.showOrInvisible(isVideoMode && callManager.isEnableCameraCapture
                    && currentViewState != ViewState.Closing)

            activeStateVideoViews.forEach { it.show(isVideoMode && currentViewState == ViewState.Active) }

            viewLargeVideoBackground.show(isVideoMode)

            incomingStateButtons.setVideoMode(isVideoMode)
            incomingStateButtons.show(currentViewState == ViewState.Incoming)
            // Both button sets get the camera-closed state from capture being off.
            incomingStateButtons.setCameraClosed(!callManager.isEnableCameraCapture)

            val showActiveStateAction = currentViewState.equalsAny(ViewState.Outgoing, ViewState.Accepted, ViewState.Active)
            activeStateButtons.show(showActiveStateAction)
            if (showActiveStateAction){
                activeStateButtons.setVideoMode(isVideoMode, currentViewState == ViewState.Active)
                activeStateButtons.setCameraClosed(!callManager.isEnableCameraCapture)
                activeStateButtons.enableSwitchCamera(isVideoMode)

                // Refreshes the route icon from the currently selected device each time the active
                // buttons are shown.
                audioDeviceSelector?.also { onAudioDeviceChanged.onAudioDeviceChanged(it.selectedAudioDevice) }
            }

            val isCallAction = currentViewState.equalsAny(ViewState.Outgoing, ViewState.Active)
            // In Closing, the minimize icon and unread badge keep whatever visibility they had
            // before.
            if (currentViewState != ViewState.Closing) {
                ivMinimizeIcon.show(isCallAction)
                tvUnreadCount.show(isCallAction && unreadCount > 0)
            }
            if (isCallAction) {
                // For example, with unreadCount 3 while Active, the badge shows "3".
                tvUnreadCount.text = unreadCount.toString()
                ivMinimizeIcon.setImageResource(
                        if (isVideoMode) R.drawable.ic_calling_chat_light else R.drawable.ic_calling_chat_dark)
            }

            // With no quality manager the connection counts as stable, so the unstable warnings
            // are hidden.
            callManager.networkQualityManager?.apply {
                updateNetworkQuality(this.isStable)
            } ?: updateNetworkQuality(true)
        }
    }

    /**
     * Without arguments this shows the info card with no message.
     */
    internal fun updateCallInfo(msg: String? = null, showInfo: Boolean = true){
        threadUIReuse {
            callInfoWrapper.setVideoMode(callManager.isEnableVideo)
            callInfoWrapper.setInfoData(userInfo.targetUserName, userInfo.domainName, userInfo.targetUserPhotoUrl)
            callInfoWrapper.setInfoMsg(msg)
            callInfoWrapper.show(showInfo)
        }
    }

    private fun updateNetworkQuality(isStable: Boolean) {
        threadUIReuse {
            // The warning is shown only while Active and unstable. The audio or video variant
            // follows the call mode.
            val showMessage = currentViewState == ViewState.Active && !isStable
            tvUnstableInternetAudio.show(showMessage && !callManager.isEnableVideo)
            tvUnstableInternetVideo.show(showMessage && callManager.isEnableVideo)
        }
    }

    //region Audio call timer
    private fun startAudioCallTimer() {
        // Only schedules when no task is pending, so repeated Active updates do not stack timers.
        if (audioCallTimerTask == null) {
            val timerTask = object : TimerTask() {
                override fun run() {
                    try {
                        // Each tick runs on the Timer's background thread and chooses between:
                        // video (hide the info), never connected (reconnecting text), or the
                        // elapsed duration.
                        if (callManager.isEnableVideo) {
                            updateCallInfo(showInfo = false)
                        } else if (!callManager.isWebRTCEverConnected) {
                            updateCallInfo(R.string.bdd_system_common_msg_reconnecting.asString())
                        } else {
                            val skyMessagingManager = SkyMessagingManager.getInstance()
                            if (!callManager.isEnableVideo && skyMessagingManager != null) {
                                val callStartTime = callManager.callStartTime
                                // Both values are in milliseconds, given the division by 1000. For
                                // example, 125,400 ms after callStartTime gives 125 s, which is 2
                                // minutes and 5 seconds, shown as "2:05".
                                val duration = ((skyMessagingManager.calculateServerTime() - callStartTime) / 1000).toInt()
                                val minutes = duration / 60
                                val seconds = duration % 60
                                updateCallInfo("%d:%02d".formatUS(minutes, seconds))
                            } else {
                                updateCallInfo(null)
                            }
                        }
                    } catch (ignore: SessionNotExistException) {
                        // If the session disappears between ticks, the screen closes.
                        cleanAndFinish()
                    }
                }
            }
            // A zero initial delay shows the label at once, then every 250 ms.
            timer = BDD784M1BuddyCallActivityAudioCallTimerFactory().apply { schedule(timerTask, 0, TIME_AUDIO_CALL_TIMER_INTERVAL) }
            audioCallTimerTask = timerTask
        }
    }

    /**
     * Works even when nothing is scheduled. Clearing both references lets startAudioCallTimer
     * schedule again later.
     */
    internal fun stopAudioCallTimer() {
        if (audioCallTimerTask != null) {
            audioCallTimerTask!!.cancel()
            audioCallTimerTask = null
        }
        timer?.cancel()
        timer = null
    }
    //endregion

    private fun minimizeWindow(openChat: Boolean) {
        // Minimizing requires overlay permission. The callback receives the openChat flag and this
        // activity.
        threadUIReuse {
            checkPermissionWithAlert(
                PermissionType.DRAW_OVERLAY, allGrantedCallback = BDD784M1BuddyCallActivityMinimizeAndFinishCallback(openChat, this@BDD784M1BuddyCallActivity)
            )
        }
    }

    internal fun closeLocalCamera(close: Boolean) {
        // The action receives the close flag, where true means turn the local camera off.
        threadUIReuse(BDD784M1BuddyCallActivityCloseOrOpenLocalCameraAction(close, this))
    }

}
