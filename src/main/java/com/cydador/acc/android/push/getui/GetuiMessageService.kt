/*
 * Receives Getui SDK callbacks. The client id and transmitted messages are passed on to
 * GetuiPushManager, while command results and arrived notifications are only logged. The nullable
 * toString extensions give each message type a one-line form for logging and print "null" for a
 * null receiver.
 */
package com.cydador.acc.android.push.getui

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import org.slf4j.LoggerFactory

/**
 * The payload is reported by its size only, so its content never reaches the log.
 */
fun GTTransmitMessage?.toString() = this?.run { "{messageId: $messageId, taskId: $taskId, payloadId: $payloadId, payloadSize: ${payload.size}}" } ?: "null"

fun GTCmdMessage?.toString() = this?.run { "{action: $action}" } ?: "null"

fun GTNotificationMessage?.toString() = this?.run { "{messageId: $messageId, taskId: $taskId, title: $title, content: $content}" } ?: "null"

/**
 * Receives Getui's callbacks: the client id and custom messages go to GetuiPushManager, the rest is
 * logged.
 */
class GetuiMessageService : GTIntentService() {

    private val logger by lazy { LoggerFactory.getLogger(GetuiMessageService::class.java) }

    override fun onReceiveClientId(context: Context, clientId: String) {
        logger.debug("onReceiveClientId(): $clientId")
        GetuiPushManager.onReceiveClientId(clientId)
    }

    override fun onReceiveMessageData(context: Context, message: GTTransmitMessage) {
        // The nullable local is needed because a non-null receiver would pick the member
        // toString(). On a nullable receiver, this file's GTTransmitMessage? extension is chosen
        // over Any?.toString().
        val msg: GTTransmitMessage? = message
        logger.debug("onReceiveMessageData(): ${msg.toString()}")
        GetuiPushManager.onReceiveCustomMessage(message)
    }

    override fun onReceiveCommandResult(context: Context, message: GTCmdMessage) {
        val msg: GTCmdMessage? = message
        logger.debug("onReceiveCommandResult(): ${msg.toString()}")
    }

    override fun onNotificationMessageArrived(context: Context, message: GTNotificationMessage) {
        val msg: GTNotificationMessage? = message
        logger.debug("onNotificationMessageArrived(): ${msg.toString()}")
    }
}
