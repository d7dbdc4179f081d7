/*
 * Brings the summary notification in line with a new unread count.
 */
package com.cydador.acc.android.notification

internal class PushNotificationUtilRefreshSummaryForCountAction(private val count: Int) : () -> Unit {
    override fun invoke() {
        if (count <= 0) {
            PushNotificationUtil.notifyPusher.clearGroupingNotifications()
            return
        }
        // The remaining steps apply only while grouping is on and the pusher is a
        // GroupNotifyPusher; otherwise the call does nothing.
        if (!PushNotificationUtil.isGroupingNotify) return
        val groupNotifyPusher = PushNotificationUtil.notifyPusher as? GroupNotifyPusher ?: return
        // With no active grouped notification, the summary is removed instead of refreshed.
        if (groupNotifyPusher.isNoActiveNotify()) {
            PushNotificationUtil.notifyPusher.cancelSummaryIfNoGroupingNotify()
            return
        }
        PushNotificationUtil.announceSummary()
    }
}
