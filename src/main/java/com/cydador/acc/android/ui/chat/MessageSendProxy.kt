/*
 * Sends every outgoing chat message for one room through SkyMessagingManagerProxy and attaches the
 * message being replied to while reply mode is on. The reply state lives only in replyMessage:
 * startReplyMode sets it, stopReplyMode clears it, and each tells the optional callback so the
 * screen can show or hide its reply UI. Each send method goes through sendOrReply, so any send
 * made in reply mode also ends it.
 */
package com.cydador.acc.android.ui.chat

import android.net.Uri
import com.belvalia.map.MapPickerResult
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.service.SkyMessagingManagerProxy
import org.slf4j.LoggerFactory

class MessageSendProxy(private val roomId: String) {

    private val logger = LoggerFactory.getLogger(this.javaClass)

    var callback: MessageSendProxyCallback? = null
    /**
     * A null value means reply mode is off, and isReplyMode reads only this field.
     */
    private var replyMessage : ChatMessageWrapper? = null

    interface MessageSendProxyCallback {
        fun startReplyMode(wrapper: ChatMessageWrapper)
        fun stopReplyMode()
    }

    fun isReplyMode(): Boolean {
        return replyMessage != null
    }

    /* PART - ReplyMode */
    fun startReplyMode(wrapper: ChatMessageWrapper) {
        replyMessage = wrapper
        callback?.startReplyMode(wrapper)
    }
    fun stopReplyMode(cm: ChatMessage? = null) {
        if (cm != null) {
            // When a message is passed, reply mode ends only if that message is the current reply
            // target. Any other message, or no active reply, returns without calling the callback.
            if (cm.id != replyMessage?.cm?.id) return
        }
        replyMessage = null
        callback?.stopReplyMode()
    }

    /* PART - Send Message */
    fun sendTextMessage(text: String) {
        sendOrReply { m -> SkyMessagingManagerProxy.sendTextMessage(roomId, text, m) }
    }

    fun sendPhoto(uriList: List<Uri>) {
        sendOrReply { m -> SkyMessagingManagerProxy.sendPhoto(roomId, uriList, m) }
    }

    fun sendVideoFile(uriList: List<Uri>) {
        sendOrReply { m -> SkyMessagingManagerProxy.sendVideoFile(roomId, uriList, m) }
    }

    fun sendSticker(stickerId: String) {
        sendOrReply { m -> SkyMessagingManagerProxy.sendSticker(roomId, stickerId, m) }
    }

    fun sendAudioFile(uri: Uri, length: Int) {
        sendOrReply { m -> SkyMessagingManagerProxy.sendAudioFile(roomId, uri, length, m) }
    }

    fun sendLocation(result: MapPickerResult) {
        sendOrReply { m -> SkyMessagingManagerProxy.sendLocation(roomId, result, m) }
    }

    // Sends with the replied-to message (if any), then leaves reply mode
    private fun sendOrReply(send: (m: ChatMessage?) -> Unit) {
        // When reply mode is off, the send function gets null, so the send goes out as a plain
        // message.
        send(replyMessage?.cm)
        // This guard keeps the callback's stopReplyMode from firing after sends made outside reply
        // mode.
        if (isReplyMode()) stopReplyMode()
    }
}
