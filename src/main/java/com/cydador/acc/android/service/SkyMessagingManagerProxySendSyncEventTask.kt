package com.cydador.acc.android.service

/**
 * Deferred send of a sync event identified by an event number and a did string.
 */
internal class SkyMessagingManagerProxySendSyncEventTask (private val eventId: Int, private val did: String) : () -> Unit {

    override fun invoke() {
        SkyMessagingManagerProxy.messagingManager.sendEventAsync(eventId, did)
    }
}
