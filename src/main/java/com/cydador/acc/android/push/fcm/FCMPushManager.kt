/*
 * Bridges Firebase Cloud Messaging into the app's PushManager. Tokens and "notification" payloads
 * are tagged PushService.FCM and forwarded, and unregistering deletes the Firebase token and
 * clears the stored one.
 */
package com.cydador.acc.android.push.fcm

import android.content.Context

import com.cydador.acc.android.push.IPushManager
import com.cydador.acc.android.push.PushManager
import com.cydador.acc.android.push.PushService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object FCMPushManager: IPushManager {

    private val logger: Logger = LoggerFactory.getLogger(FCMPushManager::class.java)

    private const val keyNotification = "notification"

    override fun retrieveToken(context: Context, onSuccess: (String) -> Unit) {
        logger.debug("retrieveToken()")

        // The callback runs only on success; if the token task fails, onSuccess is never called.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            onSuccess(it)
        }
    }

    override fun register(context: Context) {
    }

    override fun unregister(context: Context) {
        // deleteToken() returns a task that is not awaited, so the stored token is cleared without
        // waiting for deletion to finish.
        FirebaseMessaging.getInstance().deleteToken()

        PushManager.clearCurrentPushToken()
    }

    fun onNewToken(token: String) {
        PushManager.onReceivedRegId(PushService.FCM, token)
    }

    fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only the "notification" entry of the data map is forwarded; messages without it are
        // dropped here.
        val notification = remoteMessage.data[keyNotification]
        if (null != notification) {
            PushManager.onReceiveData(PushService.FCM, notification)
        }
    }
}
