package com.cydador.acc.android.service

import android.net.Uri
import com.cydador.acc.android.data.chat.ChatMessage

/**
 * Captures a batch of photos; each URI becomes its own message, all sharing the same reply target.
 */
internal class SkyMessagingManagerProxySendPhotosTask(private val uriList: List<Uri>, private val roomId: String,
                               private val replyMessage: ChatMessage?) : () -> Unit {

    override fun invoke() {
        // An empty list sends nothing, and every photo gets a separate asynchronous send in list
        // order.
        for (uri in uriList) {
            SkyMessagingManagerProxy.messagingManager.sendMessageAsync(with(SkyMessagingManagerProxy) { ChatMessage.createPhotoMessage(roomId, uri).setReplyMessage(replyMessage) })
        }

    }
}
