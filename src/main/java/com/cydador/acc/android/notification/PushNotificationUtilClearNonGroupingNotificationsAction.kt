/*
 * Has the current notify pusher clear its non-grouping notifications.
 */
package com.cydador.acc.android.notification

internal object PushNotificationUtilClearNonGroupingNotificationsAction : () -> Unit {
    override fun invoke() {
        PushNotificationUtil.notifyPusher.clearNonGroupingNotifications()
    }
}
