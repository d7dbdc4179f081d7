/*
 * Shows at most one IM and one non-IM notification id, with the tag made of the kind marker and
 * the thread or device id. A post with the same kind and id replaces the earlier entry. The last
 * posted entry of each kind is kept in memory as an ActiveNotify, and the active-state checks look
 * only at that record, not at the system.
 */
package com.cydador.acc.android.notification

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

class NormalNotifyPusher (context: Context) : BaseNotifyPusher(context) {

    private var lastIMNotification: ActiveNotify? = null
    private var lastNonIMNotification: ActiveNotify? = null

    override fun notifyNonIM(uuid: String, did: String, builder: NotificationCompat.Builder) {
        val notification = builder.build()
        val tag = getNotifyTag(false, did)
        val id = OTHERS_NOTIFICATION_ID
        notify(id, notification, tag)
        // Keeps the posted entry, with its number and when, so isNonIMNotifyActive() can match
        // against it.
        lastNonIMNotification = ActiveNotify(false, null, did, null, uuid, notification.number, notification.`when`, id, tag)
    }

    override fun notifyIM(msgId: String, tid: String, builder: NotificationCompat.Builder) {
        val notification = builder.build()
        val tag = getNotifyTag(true, tid)
        val id = IM_NOTIFICATION_ID
        notify(id, notification, tag)
        lastIMNotification = ActiveNotify(true, tid, null, msgId, null, notification.number, notification.`when`, id, tag)
    }

    override fun cancelNonIMNotify(did: String, before: Long?) {
        cancel(OTHERS_NOTIFICATION_ID, getNotifyTag(false, did))
    }

    override fun cancelIMNotify(tid: String, msgId: String?, before: Long?) {
        cancel(IM_NOTIFICATION_ID, getNotifyTag(true, tid))
        // The record is cleared only when it belongs to the cancelled thread, so a cancel for
        // another tid leaves it in place.
        if (lastIMNotification?.tid == tid) lastIMNotification = null
    }

    private fun getNotifyTag(isIM: Boolean, tid: String): String {
        val imMarker = if (isIM) "CHAT_MESSAGE" else "NOTIFICATION_CENTER"
        // There is no separator, so "CHAT_MESSAGE" with "t1" gives "CHAT_MESSAGEt1".
        // getActiveIMNotifyTids() strips the marker to get the tid back.
        return "$imMarker$tid"
    }

    /**
     * Returns false when nothing has been posted yet, and otherwise checks only the last non-IM
     * entry.
     */
    override fun isNonIMNotifyActive(did: String, before: Long?): Boolean {
        return lastNonIMNotification?.let {
            it.filterNonIM(did, before)
        } ?: false
    }

    /**
     * Read from the system below the tag prefix; before API 23 only the last IM notification is known.
     */
    override fun getActiveIMNotifyTids(): List<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) listOfNotNull(lastIMNotification?.tid)
        else notificationManager.activeNotifications.filter { it.id == IM_NOTIFICATION_ID }.mapNotNull { it.tag?.removePrefix("CHAT_MESSAGE") }

    override fun isIMNotifyActive(tid: String, msgId: String?, before: Long?): Boolean {
        return lastIMNotification?.let {
            it.filterIM(tid, msgId, before)
        } ?: false
    }

}
