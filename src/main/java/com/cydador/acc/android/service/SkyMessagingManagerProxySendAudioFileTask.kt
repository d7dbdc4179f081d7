package com.cydador.acc.android.service

import android.net.Uri
import com.cydador.acc.android.data.chat.ChatMessage

/**
 * Captures everything needed to send one audio message later, so the send runs only when this
 * closure is invoked.
 */
internal class SkyMessagingManagerProxySendAudioFileTask(private val roomId: String, private val uri: Uri, private val length: Int,
                                   private val replyMessage: ChatMessage?) : () -> Unit {
    override fun invoke() {
        SkyMessagingManagerProxy.messagingManager.sendMessageAsync(with(SkyMessagingManagerProxy) { ChatMessage.createAudioMessage(roomId, uri, length).setReplyMessage(replyMessage) })
    }

}
