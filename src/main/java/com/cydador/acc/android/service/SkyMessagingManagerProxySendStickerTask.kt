package com.cydador.acc.android.service

import com.cydador.acc.android.data.chat.ChatMessage

/**
 * Stickers go through the sticker send path rather than the general message send path.
 */
internal class SkyMessagingManagerProxySendStickerTask(private val roomId: String, private val stickerId: String,
                                 private val replyMessage: ChatMessage?) : () -> Unit {

    override fun invoke() {
        SkyMessagingManagerProxy.messagingManager.sendStickerAsync(with(SkyMessagingManagerProxy) { ChatMessage.createStickerMessage(roomId, stickerId).setReplyMessage(replyMessage) })
    }

}
