package com.cydador.acc.android.service

/**
 * Single shared instance, since this closure captures no state.
 */
internal object SkyMessagingManagerProxyWakeUpIMTask : () -> Unit {

    override fun invoke() {
        SkyMessagingManagerProxy.messagingManager.wakeUpAsync()
    }
}
