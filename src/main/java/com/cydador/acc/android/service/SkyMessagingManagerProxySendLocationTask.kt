package com.cydador.acc.android.service

import com.belvalia.map.MapPickerResult
import com.cydador.acc.android.data.chat.ChatMessage

/**
 * Captures a picked map location; it is converted to a geo location only at invoke time, not at
 * construction.
 */
internal class SkyMessagingManagerProxySendLocationTask(private val roomId: String, private val result: MapPickerResult,
                                  private val replyMessage: ChatMessage?) : () -> Unit {
    override fun invoke() {
        SkyMessagingManagerProxy.messagingManager.sendMessageAsync(with(SkyMessagingManagerProxy) { ChatMessage.createLocationMessage(roomId, result.toGeoLocation).setReplyMessage(replyMessage) })
    }

}
