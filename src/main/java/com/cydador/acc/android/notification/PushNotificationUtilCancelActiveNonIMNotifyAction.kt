/*
 * Cancels a domain's non-IM notification, optionally limited by a time bound, but only when the
 * pusher reports it active.
 */
package com.cydador.acc.android.notification

internal class PushNotificationUtilCancelActiveNonIMNotifyAction(private val did: String, private val before: Long?) : () -> Unit {
    override fun invoke() {
        if (!PushNotificationUtil.notifyPusher.isNonIMNotifyActive(did, before)) return
        PushNotificationUtil.notifyPusher.cancelNonIMNotify(did, before)
    }
}
