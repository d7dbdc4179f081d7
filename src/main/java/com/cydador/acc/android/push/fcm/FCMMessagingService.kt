/*
 * Receives Firebase Cloud Messaging callbacks, logs each one, and hands the new token or the
 * received message to FCMPushManager, which does all further handling.
 */
package com.cydador.acc.android.push.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvovo.ama.util.toJson

import org.slf4j.LoggerFactory

class FCMMessagingService: FirebaseMessagingService() {

    private val logger by lazy { LoggerFactory.getLogger(FCMMessagingService::class.java) }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logger.info("onNewToken() called: $token")

        FCMPushManager.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // The whole data map is serialized to JSON for this info log, so message contents reach
        // the log.
        logger.info("onMessageReceived(), { msgId: ${remoteMessage.messageId}, type: ${remoteMessage.messageType}, data: ${remoteMessage.data.toJson()} }")

        FCMPushManager.onMessageReceived(remoteMessage)
    }
}
