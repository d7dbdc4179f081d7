package com.cydador.acc.android.service

/**
 * Deferred stop of a chat in the given room.
 */
internal class SkyMessagingManagerProxyStopChatTask(private val roomId: String) : () -> Unit {

    override fun invoke() {
        SkyMessagingManagerProxy.messagingManager.stopChatAsync(roomId)
    }
}
