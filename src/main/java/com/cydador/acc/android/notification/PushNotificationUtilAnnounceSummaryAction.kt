/*
 * Shows or clears the summary notification, based on the combined IM unread counts and non-IM
 * badge counts.
 */
package com.cydador.acc.android.notification

import com.cydador.bdd.android.util.loggedIn

internal object PushNotificationUtilAnnounceSummaryAction : () -> Unit {
    override fun invoke() {
        val imUnreadCountMap = loggedIn(PushNotificationUtilImUnreadCountMapProvider) ?: return
        val nonImBadgeMap = loggedIn(PushNotificationUtilNonImBadgeMapProvider) ?: return
        // The count is the number of entries in both maps; e.g. IM {a:2, b:1} and non-IM {d:3}
        // give count 3 and total 6.
        val count = imUnreadCountMap.keys.size + nonImBadgeMap.keys.size

        val total = imUnreadCountMap.values.sum() + nonImBadgeMap.values.sum()

        if (total > 0) PushNotificationUtil.notifyPusher.notifySummary(count, total)
        else PushNotificationUtil.notifyPusher.clearGroupingNotifications()
    }
}
