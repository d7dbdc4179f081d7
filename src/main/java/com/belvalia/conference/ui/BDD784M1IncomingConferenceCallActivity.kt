package com.belvalia.conference.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belvalia.bdd.R
import com.belvalia.bdd.conference.service.ConferenceManager
import com.belvalia.bdd.conference.service.JoinConferenceResult
import com.belvalia.call.BDD784M1CallInfoView
import com.belvalia.call.BDD784M1IncomingStateButtonWrapper
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.UiUtils
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.util.hide
import com.ralvovo.ama.util.permission.PermissionCheck
import com.ralvovo.ama.util.permission.PermissionType
import com.ralvovo.ama.util.warn
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Screen of an incoming group call: shows the group and lets the user pick up or hang up. Once
 * the picked-up conference is active the conference call page takes over.
 */
class BDD784M1IncomingConferenceCallActivity : FragmentActivity() {

    private val logger: Logger = LoggerFactory.getLogger(BDD784M1IncomingConferenceCallActivity::class.java)

    /**
     * These lazy lookups are valid only after setContentView() in onCreate().
     */
    private val callInfoView: BDD784M1CallInfoView by lazy {
        findViewById<BDD784M1CallInfoView>(R.id.view_callInfo)
    }

    private val incomingStateButtonWrapper: BDD784M1IncomingStateButtonWrapper by lazy {
        findViewById<BDD784M1IncomingStateButtonWrapper>(R.id.view_incomingStateButtonWrapper)
    }

    private val conferenceManager: ConferenceManager by lazy {
        ConferenceManager.getInstance()
    }

    private val incomingStateButtonClicked = object : BDD784M1IncomingStateButtonWrapper.OnIncomingStateButtonClicked {
        override fun onAnswerButtonClicked() {
            logger.debug("onAnswerButtonClicked()")
            // The microphone is needed in the call, so the call is picked up only once it is
            // granted; a denial leaves the screen ringing.
            PermissionCheck.checkWithAlert(this@BDD784M1IncomingConferenceCallActivity, PermissionType.RECORD_AUDIO) {
                try {
                    // Hiding the buttons first stops a second tap from picking up again while the
                    // conference is being joined.
                    incomingStateButtonWrapper.hide()
                    callInfoView.setInfoMsg(getString(R.string.bdd_system_common_msg_reconnecting))
                    conferenceManager.pickupIncoming()
                } catch (e: Exception) {
                    logger.warn(e)
                    incomingStateButtonWrapper.visibility = View.VISIBLE
                    callInfoView.setInfoMsg(null)
                }
            }
        }

        override fun onHangupButtonClicked() {
            logger.debug("onHangupButtonClicked()")
            // The screen closes before the hang-up is sent, so the user leaves it even if sending
            // throws; the exception is only logged.
            finish()
            try {
                incomingStateButtonWrapper.hide()
                conferenceManager.hangupIncoming()
            } catch (e: Exception) {
                logger.warn(e)
            }
        }

        override fun onCloseCameraButtonClicked(closeCamera: Boolean) {}
    }

    private val conferenceResultCallback = object : ConferenceManager.OnConferenceResultCallback {
        override fun onIncomingConferenceTimeout() {
            finish()
        }

        override fun startConferenceInfoRetrieving() {}

        override fun conferenceInfoRetrieved() {}

        /**
         * The picked-up conference is running: the conference call page is opened and this
         * screen closes.
         */
        override fun conferenceActive() {
            conferenceManager.removeCallback(this)
            ConferenceCallUtil.enterConferenceCallPage(this@BDD784M1IncomingConferenceCallActivity)
            finish()
        }

        override fun joinConferenceFailed(joinResult: JoinConferenceResult, params: Array<String>?) {
            conferenceManager.removeCallback(this)
            ConferenceCallUtil.handleJoinConferenceResult(applicationContext, joinResult, params, null)
            finish()
        }

        override fun sessionDisabled() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bdd784m1_incoming_conference_call_activity)
        UiUtils.acquireScreenOnActivity(this)

        val session = conferenceManager.session
        val tid = session?.tid
        val did = session?.did
        logger.debug("Start an incoming conference call screen for did: $did, tid: $tid")

        // Without a session or its ids there is no call to show, so the screen closes.
        if (tid.isNullOrBlank() || did.isNullOrBlank()) {
            finish()
            return
        }

        conferenceManager.setCallback(conferenceResultCallback)

        // A call of a whole domain (tid == did) shows the domain name alone, as the call
        // notification does.
        val displayName = if (tid != did) DisplayNameRetriever.obtainGroupName(tid) else DisplayNameRetriever.obtainDomainName(did)
        callInfoView.setInfoData(
                displayName,
                DisplayNameRetriever.obtainDomainName(did),
                GroupPhotoSource(tid, ImageSizeEnum.Large).toUri()
        )
        callInfoView.setVideoMode(false)

        incomingStateButtonWrapper.setVideoMode(false)
        incomingStateButtonWrapper.callback = incomingStateButtonClicked
    }

    override fun onDestroy() {
        super.onDestroy()
        conferenceManager.removeCallback(conferenceResultCallback)
    }
}
