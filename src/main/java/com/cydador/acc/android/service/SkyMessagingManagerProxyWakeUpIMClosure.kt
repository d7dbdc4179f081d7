package com.cydador.acc.android.service

/**
 * Single shared instance, since this closure captures no state.
 */
internal object SkyMessagingManagerProxyWakeUpIMClosure : () -> Unit {

    override fun invoke() {
        SkyMessagingManagerProxy.messagingManager.wakeUpAsync()
    }
}
