package com.cydador.acc.android.service

/**
 * Deferred start of a chat in the given room.
 */
internal class SkyMessagingManagerProxyStartChatTask(private val roomId: String) : () -> Unit {
    override fun invoke() {
        SkyMessagingManagerProxy.messagingManager.startChatAsync(roomId)
    }

}
