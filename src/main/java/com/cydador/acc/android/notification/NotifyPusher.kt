/*
 * Contract for posting, cancelling and checking IM notifications, keyed by tid and msgId, and
 * non-IM ones, keyed by did, plus a group summary that takes an item count and a badge total and
 * is removed once no grouped notification remains.
 */
package com.cydador.acc.android.notification

import androidx.core.app.NotificationCompat

interface NotifyPusher {
    fun notifyIM(msgId: String, tid: String, builder: NotificationCompat.Builder)
    fun notifyNonIM(uuid: String, did: String, builder: NotificationCompat.Builder)
    fun cancelIMNotify(tid: String, msgId: String? = null, before: Long? = null)
    fun cancelNonIMNotify(did: String, before: Long? = null)
    fun isIMNotifyActive(tid: String, msgId: String?, before: Long?): Boolean
    fun isNonIMNotifyActive(did: String, before: Long?): Boolean
    /**
     * Tids of the IM notifications now showing.
     */
    fun getActiveIMNotifyTids(): List<String>
    fun clearGroupingNotifications()
    fun clearNonGroupingNotifications()
    fun clearWrongFormatGroupingNotifications()
    fun notifySummary(itemCount: Int, totalBadge: Int)
    fun cancelSummaryIfNoGroupingNotify()
}
