/*
 * Picks a push provider once a user is logged in, keeps the provider's device token in
 * preferences, and turns incoming push payloads into call handling or notifications. checkToken
 * chooses FCM when Google Play services are available and the device is not located in China,
 * otherwise Getui, then registers and asks the provider for a token. A changed token is stored as
 * current, and a networking job is scheduled while it differs from the token recorded as
 * registered through updateRegisteredPushToken. Payloads enter through onReceiveData and end in
 * processPushData, which tries mute, video call, conference call and alert notification in that
 * order.
 */
package com.cydador.acc.android.push

import android.content.Context
import com.belvalia.bdd.R
import com.cydador.acc.android.notification.PushNotificationUtil
import com.cydador.acc.android.push.fcm.FCMPushManager
import com.cydador.acc.android.push.getui.GetuiPushManager
import com.cydador.acc.android.service.CMUtils
import com.cydador.acc.android.service.SkyMessagingManager
import com.cydador.acc.android.service.UtidUtils
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.app.BuddyAccountManager_
import com.cydador.bdd.android.app.CountryRetrieverImpl
import com.cydador.bdd.android.provider.ChatMessageDao
import com.cydador.bdd.android.service.AssertReportService
import com.cydador.bdd.android.service.JobServiceStarter
import com.cydador.bdd.android.util.GooglePlayServiceUtil
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.util.AppDefaultPreference
import com.ralvovo.ama.util.CurrentStatePreference
import com.ralvovo.ama.util.JsonUtil
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.warn
import kotlinx.coroutines.Job
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object PushManager {

    val logger: Logger = LoggerFactory.getLogger(PushManager::class.java)

    internal val context: Context by lazy { CoreApplication.getInstance() }

    internal val bam: BuddyAccountManager by lazy { BuddyAccountManager_.getInstance_(context) }

    private val cmDao: ChatMessageDao by lazy { ChatMessageDao }

    internal val jsonUtil: JsonUtil<PushData> by lazy(PushManagerPushDataJsonUtilFactory)

    /**
     * These two are assigned together, only inside checkToken under the object lock. Reading
     * either before the first logged-in checkToken throws, which is why getPushServiceType,
     * getNeedSyncToServer and unregister test isInitialized first.
     */
    internal lateinit var pushService: PushService
    internal lateinit var pushManager: IPushManager

    fun getPushServiceType() = if (::pushService.isInitialized) pushService else null

    /**
     * Returns false until a provider is chosen. After that it is true only for a non-blank token
     * that differs from the registered one: current "abc" with registered "" gives true, and after
     * updateRegisteredPushToken("abc") it gives false.
     */
    fun getNeedSyncToServer(): Boolean {
        return if (::pushManager.isInitialized) {
            currentPushToken.isNotBlank() && (currentPushToken != registeredPushToken)
        } else {
            false
        }
    }

    internal var currentPushToken: String
        // Token got from push service (i.e. getui or fcm), maybe not sync to server yet.
        get() = AppDefaultPreference.getCurrentPushToken()
        set(value) = AppDefaultPreference.setCurrentPushToken(value)
    /**
     * The token last recorded as synced to the server. unregister clears it, and
     * getNeedSyncToServer compares against it.
     */
    private var registeredPushToken: String
        get() = CurrentStatePreference.getPushRegisteredId()
        set(value) = CurrentStatePreference.setPushRegisteredId(value)

    /**
     * Runs in the background and locks on the object so concurrent calls cannot choose the
     * provider twice. Nothing happens while logged out. The returned Job covers only the outer
     * block, because the token callback launches its own bgSilent and may finish later.
     */
    fun checkToken(sync: Boolean = true): Job = bgSilent {
        synchronized(this@PushManager) {
            logger.debug("checkToken(), sync: ${sync}, appVersion: ${context.getString(R.string.app_store_type)}")

            if (bam.isUserLogin) {

                if (!::pushService.isInitialized) {
                    pushService = if (GooglePlayServiceUtil.isGooglePlayServiceAvailable(context) && !CountryRetrieverImpl.isLocateAtChina(true)) {
                        PushService.FCM
                    } else {
                        PushService.Getui
                    }

                    pushManager = when (pushService) {
                        PushService.Getui -> {
                            GetuiPushManager.init(context)
                            GetuiPushManager
                        }
                        PushService.FCM -> FCMPushManager
                    }

                    logger.debug("PushService selected: ${pushService}")
                }

                pushManager.register(context)
                // The callback can run after the lock is released, so it re-checks login before
                // scheduling a sync.
                pushManager.retrieveToken(context) {
                    bgSilent {
                        logger.debug("On token retrieved: ${it}")
                        if (it != currentPushToken) {
                            logger.debug("Get new token")
                            currentPushToken = it
                        }

                        // Passing sync = false stores a new token without scheduling the server
                        // update.
                        if (sync && bam.isUserLogin && getNeedSyncToServer()) {
                            val action = when (pushService) {
                                PushService.Getui -> "ACTION_UPDATE_GETUI_TOKEN"
                                PushService.FCM -> "ACTION_UPDATE_FCM_TOKEN"
                            }
                            logger.debug("Schedule a sync job: ${action}")
                            JobServiceStarter.scheduleForNetworking(action)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the stored value at once while checkToken runs asynchronously, so on a first call
     * the result can still be empty or stale.
     */
    fun getToken(): String {
        checkToken(sync = false)
        return currentPushToken
    }

    fun updateRegisteredPushToken(token: String) {
        registeredPushToken = token
    }

    fun clearCurrentPushToken() {
        currentPushToken = ""
    }

    /**
     * Only the registered token is cleared, not the current one. Once a provider is initialized,
     * the same current token reports a needed sync again.
     */
    fun unregister() {
        if (::pushManager.isInitialized) {
            pushManager.unregister(context)
        }
        registeredPushToken = ""
    }

    /**
     * The provider and token arguments are only logged. The check re-reads the token from the
     * provider and syncs if needed.
     */
    fun onReceivedRegId(pushService: PushService, token: String) {
        logger.debug("onReceivedClientId(), pushService: ${pushService}, token: ${token}")
        checkToken()
    }

    /**
     * Payloads that arrive while logged out are dropped. Otherwise processing is handed to a
     * background block.
     */
    fun onReceiveData(pushService: PushService, payload: String) {
        if (!bam.isUserLogin) {
            logger.warn("User is not login while receiving a push message")
            return
        }

        bgSilent(PushManagerProcessPayloadBlock(pushService, payload))
    }

    internal fun processPushData(data: PushData, payload: String) {
        logger.debug("processPushData(), data: ${data}")

        // Compared ignoring case, so "TRUE" also mutes.
        if ("true".equals(data.mute, true)) {
            logger.debug("Received a mute push data")
            return
        }

        // Video call
        if (data.video_call?.get("id") != null) {
            preReceiveVideoCall(data.redirect, data.video_call)
            return
        }

        // Conference call
        if (data.conference_call?.get("id") != null) {
            preReceiveConferenceCall(data.redirect, data.conference_call)
            return
        }

        // Normal notification
        if (data.alert != null && data.redirect != null) {

            // A localized subtitle key with its optional arguments builds the title. Without it,
            // the title is derived from the redirect's tid.
            val title: String? = data.alert["subtitle-loc-key"] as String?
            val contentTitle: String = if (title != null) {
                val titleArgs = (data.alert["subtitle-loc-args"] as List<String>?) ?: emptyList<String>()
                CMUtils.genContentTitleForNotification(title, *titleArgs.toTypedArray());
            } else {
                CMUtils.genContentTitleForNotification(data.redirect.tid);
            }

            // A literal body takes precedence over the localized loc-key and loc-args pair.
            val contentText: String = if (data.alert["body"] != null) {
                data.alert["body"] as String
            } else {
                val bodyLockKey = data.alert["loc-key"] as String
                val bodyArgs = (data.alert["loc-args"] as List<String>?) ?: emptyList<String>()
                CMUtils.genContentTextForNotification(bodyLockKey, *bodyArgs.toTypedArray())
            }

            val isIm = isIm(data.redirect)
            // Chat messages use the message id and other notifications use idForNonImNotification.
            // If that id is null, the current time in milliseconds, as text, serves as the id.
            val id: String = (if (isIm) data.redirect.id else data.redirect.idForNonImNotification)
                ?: System.currentTimeMillis().toString()

            val utid: String? = data.redirect.utid
            // The message's utid supplies the timestamp when it is non-blank; otherwise the
            // current time is used.
            val timestamp: Long = if (utid?.isNotBlank() == true) UtidUtils.utidToMilliseconds(utid) else System.currentTimeMillis()

            logger.debug("Received a chat message or notification, isIm: ${isIm}, id: ${id}, utid: ${utid}, timestamp: ${timestamp}, contentTitle: ${contentTitle}, contentText: ${contentText}")

            try {
                if (isIm) {
                    // If user has already read this message, we will not announce notification again.
                    if (!cmDao.isRead(data.redirect.id)) {
                        PushNotificationUtil.announceNotification(id, contentTitle, contentText, isIm, data.redirect, timestamp);
                    } else {
                        logger.warn("The received message has been read before, ignore it.")
                    }
                } else {
                    val did = data.redirect.did
                    val uuid = data.redirect.getNotifParamValue("uuid")
                    PushNotificationUtil.announceNotification(id, contentTitle, contentText, isIm, data.redirect, timestamp);
                }
            } catch (ex: Exception) {
                logger.warn(ex)
            }

            return
        }

        // Reached when no branch matched, including an alert without a redirect. The raw payload
        // is reported under code "548".
        val errorMsg = "Received a non-specified push data: ${data}"
        logger.error(errorMsg)
        reportAssert(IllegalArgumentException(errorMsg), "548", payload)
    }

    fun isIm(redirect: NotifyData): Boolean {
        // A null eventId counts as not -1. Either eventId -1 or the ChatRoom type marks the
        // message as IM.
        return (redirect.eventId?.let { it == -1 } ?: false) || NotifyData.NotifTypeEnum.ChatRoom == redirect.type
    }

    fun preReceiveVideoCall(redirect: NotifyData?, videoCall: Map<String, String>) {
        val cid = videoCall["id"]
        val did = redirect?.did
        // The caller uid is the text before the first colon: "u1:abc" gives "u1". An id without a
        // colon is used whole.
        val fromUid = if (cid != null) cid.split(":")[0] else null

        logger.debug("Received a buddy call, did: ${did}, cid: ${cid}, uid: ${fromUid}")

        // All three values must be non-blank, or the call is ignored.
        if (did.isNullOrBlank() || cid.isNullOrBlank() || fromUid.isNullOrBlank()) return

        SkyMessagingManager.getInstance().videoCallManager.receivePreReceivedCall(did, cid, fromUid)
    }

    fun preReceiveConferenceCall(redirect: NotifyData?, conferenceCall: Map<String, String>) {
        val cid = conferenceCall["id"]
        val did = redirect?.did
        // The same prefix rule yields tid here. Note that the argument order passed on below is
        // did, tid, cid, unlike the video call's did, cid, uid.
        val tid = if (cid != null) cid.split(":")[0] else null

        logger.debug("Received a conference call, did: ${did}, cid: ${cid}, tid: ${tid}")

        if (did.isNullOrBlank() || cid.isNullOrBlank() || tid.isNullOrBlank()) return

        SkyMessagingManager.getInstance().conferenceManager.receivePreReceivedCall(did, tid, cid)
    }

    internal fun reportAssert(e: Exception, errorCode: String, payload: String) {
        // The raw payload is attached so the report shows exactly what failed to match.
        val additionalMessage = mutableMapOf<String, String>()
        additionalMessage["payload"] = payload
        AssertReportService.report(context, e, errorCode, additionalMessage)
    }

}
