/*
 * Shows an incoming buddy call screen while the video call session is still in the PreReceived
 * state, and lets the user answer or hang up. onCreate reads the caller's identity and the session
 * state from the shared VideoCallManager. It closes itself if the identity is missing, and hands
 * off to the in-call screen if the session is alive but already past PreReceived. Only after those
 * checks does it register the session listener and wire the buttons. From then on, session events
 * and button taps close the screen through the overridden finish, which turns off transition
 * animations.
 */
package com.belvalia.vcall.ui

import android.os.Bundle
import com.belvalia.bdd.R
import com.belvalia.bdd.vcall.service.SessionListener
import com.belvalia.bdd.vcall.service.VideoCallManager
import com.belvalia.bdd.vcall.service.session.VideoCallSession
import com.belvalia.bdd.vcall.ui.ICallScreenAudioManager
import com.belvalia.call.BDD784M1CallInfoView
import com.belvalia.call.BDD784M1IncomingStateButtonWrapper
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.UiUtils
import com.cydador.acc.android.service.SkyMessagingManager_
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.util.asString
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.warn
import org.jivesoftware.smackx.jingle.packet.Reason
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import androidx.fragment.app.FragmentActivity

class BDD784M1PreReceivedBuddyCallActivity : FragmentActivity() {

    private val logger: Logger = LoggerFactory.getLogger(BDD784M1PreReceivedBuddyCallActivity::class.java)

    /**
     * Resolved on first use, so it must not be read before setContentView in onCreate has inflated
     * the layout.
     */
    private val callInfoView: BDD784M1CallInfoView by lazy {
        findViewById<BDD784M1CallInfoView>(R.id.view_callInfo)
    }

    private val incomingStateButtonWrapper: BDD784M1IncomingStateButtonWrapper by lazy {
        findViewById<BDD784M1IncomingStateButtonWrapper>(R.id.view_incomingStateButtonWrapper)
    }

    private val app: CoreApplication by lazy {
        CoreApplication_.getInstance()
    }

    private val videoCallManager: VideoCallManager by lazy {
        SkyMessagingManager_.getInstance().videoCallManager
    }

    /**
     * Each handler wraps its work in a catch-all that only logs a warning, so an exception from
     * the manager leaves the screen open instead of crashing it.
     */
    private val incomingStateButtonClicked = object : BDD784M1IncomingStateButtonWrapper.OnIncomingStateButtonClicked {
        override fun onAnswerButtonClicked() {
            try {
                logger.debug("onAnswerButtonClicked()")
                // The buttons are hidden and the reconnecting message is shown before answer(), so
                // the screen already shows the pending state even if answer() throws.
                incomingStateButtonWrapper.hide()
                callInfoView.setInfoMsg(R.string.bdd_system_common_msg_reconnecting.asString())
                videoCallManager.answer()
            }
            catch (e: Exception) {
                logger.warn(e)
            }
        }

        override fun onHangupButtonClicked() {
            try {
                logger.debug("onHangupButtonClicked()")
                // finish() only schedules the close, so hiding the buttons and hangUp() still run
                // afterwards in this same call.
                finish()
                incomingStateButtonWrapper.hide()
                videoCallManager.hangUp()
            }
            catch (e: Exception) {
                logger.warn(e)
            }
        }

        override fun onCloseCameraButtonClicked(closeCamera: Boolean) {}
    }

    /**
     * Only startIncoming, sessionEnded and sessionTerminating react, and each of them just closes
     * this screen; the terminate reason is ignored and every other event is a no-op.
     */
    private val sessionListener: SessionListener = object : SessionListener {
        override fun startIncoming() {
            finish()
        }

        override fun sessionEnded() {
            finish()
        }

        override fun sessionTerminating(terminateReason: Reason?) {
            finish()
        }

        override fun onCallScreenAudioManagerInitialized(callScreenAudioManager: ICallScreenAudioManager?) {}

        override fun receiveEnableVideoFeature() {}

        override fun remoteVideoTrackEnabled(enabled: Boolean) {}

        override fun sessionAccepted() {}

        override fun sessionEstablished() {}

        override fun signaling() {}

        override fun startOutgoing() {}

        override fun videoFeatureEnabled(enabled: Boolean) {}

        override fun webRTCConnected() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bdd784m1_pre_received_buddy_call_activity)
        UiUtils.acquireScreenOnActivity(this)

        // If reading the session info throws, the screen closes at once, before any listener or
        // callback is attached.
        val sessionUserInfo = try {
            videoCallManager.sessionUserInfo
        }
        catch (e: Exception) {
            finish()
            return
        }

        val targetUserUid = sessionUserInfo?.targetUserUid
        val did = sessionUserInfo?.did
        val currentState = videoCallManager.sessionState
        logger.debug("Start a pre-received call screen for did: $did, uid: $targetUserUid, currentState: $currentState")

        // The safe calls above turn a null sessionUserInfo into null fields, so this one check
        // rejects both a missing session and a blank uid or did.
        if (did.isNullOrBlank() || targetUserUid.isNullOrBlank()) {
            finish()
            return
        }

        // For example, a live session in another state opens the buddy call screen and then closes
        // this one, while a dead session just closes it.
        if (currentState != VideoCallSession.State.PreReceived) {
            logger.debug("Current state is not PreReceived")

            if (videoCallManager.isSessionAlive) {
                logger.debug("Start incoming call page")

                // session 不在 PreReceived state
                // 所以直接進到通話中畫面
                BuddyCallStarter.startBuddyCallActivity(this)
            }
            finish()
            return
        }

        // The listener is registered only here, so a screen that closed early never receives
        // session events.
        videoCallManager.setSessionListener(sessionListener)

        callInfoView.setInfoData(
                DisplayNameRetriever.obtainUserDisplayName(targetUserUid, did, "A1157"),
                DisplayNameRetriever.obtainDomainName(did),
                UserPhotoSource(targetUserUid, did, ImageSizeEnum.Large).toUri()
        )
        // Both views are put in non-video mode for this screen.
        callInfoView.setVideoMode(false)

        incomingStateButtonWrapper.setVideoMode(false)
        // The callback is attached last, after the views are filled in.
        incomingStateButtonWrapper.callback = incomingStateButtonClicked
    }

    override fun finish() {
        // A zero transition is requested both before and after super.finish() so that no exit
        // animation plays.
        overridePendingTransition(0, 0)
        super.finish()
        overridePendingTransition(0, 0)
    }

}
