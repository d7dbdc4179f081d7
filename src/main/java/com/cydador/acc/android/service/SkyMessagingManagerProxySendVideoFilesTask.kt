package com.cydador.acc.android.service

import android.net.Uri
import com.cydador.acc.android.data.chat.ChatMessage

/**
 * Captures a batch of videos; each URI becomes its own message with the same reply target.
 */
internal class SkyMessagingManagerProxySendVideoFilesTask(private val uriList: List<Uri>, private val roomId: String,
                                   private val replyMessage: ChatMessage?) : () -> Unit {

    override fun invoke() {
        // An empty list sends nothing; each video gets a separate asynchronous send.
        for (uri in uriList) {
            SkyMessagingManagerProxy.messagingManager.sendMessageAsync(with(SkyMessagingManagerProxy) { ChatMessage.createVideoMessage(roomId, uri).setReplyMessage(replyMessage) })
        }

    }
}
