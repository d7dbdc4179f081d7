package com.cydador.acc.android.service

/**
 * Deferred request to sync the deletion of one message in one room.
 */
internal class SkyMessagingManagerProxySyncMessageDeletionTask(private val roomId: String, private val msgId: String?) : () -> Unit {
    override fun invoke() {
        SkyMessagingManagerProxy.messagingManager.syncMessageDeletionAsync(roomId, msgId)
    }

}
