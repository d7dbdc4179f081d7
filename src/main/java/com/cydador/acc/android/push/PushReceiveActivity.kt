/*
 * Turns a push-notification launch into one action and then closes. For a logged-in user it reads
 * the redirect, video_call and conference_call extras, passes call payloads to PushManager or
 * opens NotificationReceiverActivity for a redirect, and otherwise opens the global home screen.
 * Finish runs in every case.
 */
package com.cydador.acc.android.push

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.cydador.acc.android.ui.NotificationReceiverActivity
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.util.Utils
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.util.JsonUtil
import com.ralvovo.ama.util.SkyMobileConstant

import org.codehaus.jackson.type.TypeReference
import org.slf4j.LoggerFactory

class PushReceiveActivity : FragmentActivity() {
    private val logger by lazy {LoggerFactory.getLogger(PushReceiveActivity::class.java)}
    private val jsonUtil by lazy {JsonUtil<Map<String, String>>()}

    private val bam: BuddyAccountManager by lazy {
        BuddyAccountManager_.getInstance_(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (bam.isUserLogin) {
            // A redirect that fails to parse becomes null, so the launch can still reach the call
            // branches or the home fallback.
            val redirect = intent?.getStringExtra("redirect")?.run {
                try {
                    NotifyData.fromJsonString(this)
                } catch (e: Exception) {
                    logger.error("Parse NotifyData failed")
                    null
                }
            }
            val videoCall = intent?.getStringExtra("video_call")?.run {toStringMap(this)}
            val conferenceCall = intent?.getStringExtra("conference_call")?.run {toStringMap(this)}

            logger.debug("Redirect: ${redirect?.toJson()}, videoCall: $videoCall, conferenceCall: $conferenceCall")

            // Branch order sets priority: video call, then conference call, then redirect. A call
            // map without an id counts as absent. For example, video_call {} with a valid redirect
            // takes the redirect branch.
            when {
                videoCall != null && videoCall["id"] != null -> {
                    PushManager.preReceiveVideoCall(redirect, videoCall)
                }
                conferenceCall != null && conferenceCall["id"] != null -> {
                    PushManager.preReceiveConferenceCall(redirect, conferenceCall)
                }
                redirect != null -> {
                    // Redirects that PushManager classes as IM get -100, and all others get 1.
                    val notificationId = if (PushManager.isIm(redirect)) -100 else 1

                    startActivity(NotificationReceiverActivity.intent(this)
                            .apply {
                                notificationId(notificationId)
                                notifyData(redirect)
                            }.get())
                }
                else -> {
                    logger.error("Received a non-specified intent: ${Utils.intentToString(intent)}")
                    SkyMobileConstant.startGlobalHome(this)
                }
            }
        }

        //After handling push data, app will finish this activity, and do nothing.
        finish()
    }

    /**
     * Reads flat JSON into a String-to-String map, using a Jackson type token to keep the generic
     * type.
     */
    private fun toStringMap(str: String): Map<String, String> = jsonUtil.parseJson(str, object : TypeReference<Map<String, String>>() {})
}
