/*
 * Each IM and non-IM item gets its own notification in group BUDDY_GROUP_ID. Its tag is a prefix
 * plus the tid or did, and its id is that tag's hashCode. A separate summary with fixed id 2018
 * shows the unread counts. The query and bulk-clear methods read the active notifications, decode
 * tags back to tid or did, and work only on API 23 (M) and later.
 */
package com.cydador.acc.android.gcm

import android.content.Context
import android.os.Build
import android.support.v4.app.NotificationCompat

/**
 * Posts notifications into one group, tagged per chat or notification-center item,
 * with a summary notification for the whole group.
 */
class GcmGroupNotifier(context: Context) : BaseGcmNotifier(context) {

    /**
     * Example: isIM true and tid "42" give "CHAT_MESSAGE_42"; getActiveNotifies and clearIMNotify
     * rely on this prefix to tell chat items apart.
     */
    private fun getNotifyTag(isIM: Boolean, tid: String): String {
        return "${if (isIM) "CHAT_MESSAGE_" else "NOTIFICATION_CENTER_"}$tid"
    }

    override fun notifyNonIM(did: String, builder: NotificationCompat.Builder) {
        builder.setGroup("BUDDY_GROUP_ID")
        val tag = getNotifyTag(false, did)
        // Deriving the id from the tag lets the cancel methods rebuild the same tag and id pair
        // from the did alone.
        notify(tag.hashCode(), builder.build(), tag)
    }

    override fun notifyIM(tid: String, builder: NotificationCompat.Builder) {
        builder.setGroup("BUDDY_GROUP_ID")
        val tag = getNotifyTag(true, tid)
        notify(tag.hashCode(), builder.build(), tag)
    }

    override fun notifySummary(itemCount: Int, totalBadge: Int) {
        val builder = NotificationCompat.Builder(context, GcmChannel.ChatMessages.id)
        BDDNotificationBuilder.setSmallIcon(context, builder)
        builder.setGroup("BUDDY_GROUP_ID")
        builder.setGroupSummary(true)
        // Only the children alert, so posting or updating the summary stays silent.
        builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        builder.setVibrate(longArrayOf(-1))
        builder.setWhen(System.currentTimeMillis())
        val summaryText = context.getString(com.belvalia.bdd.R.string.bdd_system_common_msg_notifyUnreadCnt, totalBadge.toString(),
                itemCount.toString())
        builder.setStyle(NotificationCompat.InboxStyle().setSummaryText(summaryText))
        // Posted without a tag, which lets cancelSummary cancel it by id 2018 alone.
        notify(2018, builder.build())
    }

    override fun cancelSummary() {
        notificationManager.cancel(2018)
    }

    override fun cancelNonIMNotify(did: String) {
        val tag = getNotifyTag(false, did)
        cancel(tag.hashCode(), tag)
    }

    override fun cancelIMNotify(tid: String) {
        val tag = getNotifyTag(true, tid)
        cancel(tag.hashCode(), tag)
    }

    override fun clearIMNotify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Walks a copy of the array while cancelling entries.
            notificationManager.activeNotifications.clone().forEach { notify ->
                notify.tag?.let {
                    if (it.startsWith("CHAT_MESSAGE_")) {
                        notificationManager.cancel(notify.tag, notify.id)
                    }
                }
            }
        }
    }

    override fun getActiveNotifies(): List<ActiveNotify> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return emptyList()
        }
        val notifies = ArrayList<ActiveNotify>()
        notificationManager.activeNotifications.clone().forEach {
            // Untagged entries such as the summary are skipped.
            if (it.tag != null) {
                val isImNotify = it.tag.startsWith("CHAT_MESSAGE_")
                var tid: String? = null
                var did: String? = null
                if (isImNotify) {
                    tid = it.tag.removePrefix("CHAT_MESSAGE_")
                } else {
                    // Every tagged entry without the chat prefix counts as a notification-center
                    // item; if that prefix is missing too, removePrefix returns the tag unchanged.
                    did = it.tag.removePrefix("NOTIFICATION_CENTER_")
                }
                // The number and when values are read from whatever builder settings the caller
                // used.
                notifies.add(ActiveNotify(isImNotify, tid, did, it.notification.number, it.notification.`when`))
            }
        }
        return notifies
    }

    override fun hasGroupedNotifies(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return notificationManager.activeNotifications.any {
                // The summary is excluded, so a lone summary counts as no grouped notifications.
                it.notification.group == "BUDDY_GROUP_ID" && it.id != 2018
            }
        }
        return false
    }

    override fun clearAllGroupedNotifies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationManager.activeNotifications.filter {
                it.notification.group == "BUDDY_GROUP_ID" && it.id != 2018
            }.forEach {
                notificationManager.cancel(it.tag, it.id)
            }
            // The summary is cancelled after its children so it does not outlive them.
            cancelSummary()
        }
    }
}
