/*
 * Picks the pusher: a GroupNotifyPusher when grouping is enabled, otherwise a NormalNotifyPusher,
 * both on the shared context.
 */
package com.cydador.acc.android.notification

internal object PushNotificationUtilNotifyPusherFactory : () -> BaseNotifyPusher {
    override fun invoke(): BaseNotifyPusher = if (PushNotificationUtil.isGroupingNotify) GroupNotifyPusher(PushNotificationUtil.context) else NormalNotifyPusher(PushNotificationUtil.context)
}
