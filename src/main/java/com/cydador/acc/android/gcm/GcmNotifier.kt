/*
 * Declares the operations for showing and removing notifications: chat entries keyed by tid,
 * non-chat entries keyed by did, and the grouped summary.
 */
package com.cydador.acc.android.gcm

import android.support.v4.app.NotificationCompat

private val NOTIFY_ID_PREFIX_NOTIFICATION_CENTER = "NOTIFICATION_CENTER_"

private val NOTIFY_ID_PREFIX_CHAT_MESSAGE = "CHAT_MESSAGE_"

private val GROUP_ID = "BUDDY_GROUP_ID"  // group notify id

private val GROUP_SUMMARY_ID = 2018  // group折疊之summary之notify id

interface GcmNotifier {

    fun clearAllGroupedNotifies()

    fun hasGroupedNotifies(): Boolean

    @Throws(CloneNotSupportedException::class)
    fun getActiveNotifies(): List<ActiveNotify>

    /**
     * GcmNotificationUtil passes the number of entries as itemCount and the sum of their counts as
     * totalBadge.
     */
    fun notifySummary(itemCount: Int, totalBadge: Int)

    fun isIMNotifyExists(): Boolean

    fun notifyIM(tid: String, builder: NotificationCompat.Builder)

    fun clearIMNotify()

    fun cancelIMNotify(tid: String)

    fun cancelSummary()

    fun notifyNonIM(did: String, builder: NotificationCompat.Builder)

    fun clearNonIMNotify()

    fun cancelNonIMNotify(did: String)
}
