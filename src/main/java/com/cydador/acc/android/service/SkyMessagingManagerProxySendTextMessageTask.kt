package com.cydador.acc.android.service

import com.cydador.acc.android.data.chat.ChatMessage

/**
 * Captures plain text and an optional reply target for a deferred text send.
 */
internal class SkyMessagingManagerProxySendTextMessageTask(private val roomId: String, private val text: String,
                                     private val replyMessage: ChatMessage?) : () -> Unit {

    override fun invoke() {
        SkyMessagingManagerProxy.messagingManager.sendMessageAsync(with(SkyMessagingManagerProxy) { ChatMessage.createPlainTextMessage(roomId, text).setReplyMessage(replyMessage) })
    }

}
