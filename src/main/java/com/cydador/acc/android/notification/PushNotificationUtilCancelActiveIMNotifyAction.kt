/*
 * Cancels a chat's IM notification, optionally narrowed by message id and time bound, but only
 * when the pusher reports it active.
 */
package com.cydador.acc.android.notification

internal class PushNotificationUtilCancelActiveIMNotifyAction(private val tid: String, private val msgId: String?, private val before: Long?) : () -> Unit {
    override fun invoke() {
        if (!PushNotificationUtil.notifyPusher.isIMNotifyActive(tid, msgId, before)) return
        PushNotificationUtil.notifyPusher.cancelIMNotify(tid, msgId, before)
    }
}
