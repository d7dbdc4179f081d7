/*
 * Posts every notification into one shared group and keeps a group summary at a fixed id, for API
 * 23 and above. The two notify methods build a tag from the kind, the thread or device id and the
 * message id, and use the tag's hash as the notification id. The cancel and query methods read the
 * live entries from the system through getActiveGroupedNotifies(). Ids passed to cancel() go into
 * cancelingIdList, so later reads skip entries the system may still report. The summary is dropped
 * once a cancel pass removes every active grouped entry.
 */
package com.cydador.acc.android.notification

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.belvalia.bdd.R
import com.ralvovo.ama.util.warn
import com.cydador.acc.android.notification.ActiveNotify.Companion.isGroupingNotification
import com.cydador.acc.android.notification.ActiveNotify.Companion.isSummary
import com.cydador.acc.android.notification.ActiveNotify.Companion.validFormat

class GroupNotifyPusher (context: Context) : BaseNotifyPusher(context) {

    /**
     * Ids passed to cancel() are removed again when notify() reuses them, so a re-notified entry
     * shows in getActiveGroupedNotifies().
     */
    private val cancelingIdList = mutableListOf<Int>()

    override fun notifyNonIM(uuid: String, did: String, builder: NotificationCompat.Builder) {
        builder.setGroup("BUDDY_GROUP_ID")
        val tag = getNotifyTag(false, did, uuid)
        val id = tag.hashCode()
        // Takes the id out of the canceling list before posting, so the new entry is not hidden
        // from getActiveGroupedNotifies().
        cancelingIdList.removeAll { it == id }
        notify(id, builder.build(), tag)
    }

    override fun notifyIM(msgId: String, tid: String, builder: NotificationCompat.Builder) {
        builder.setGroup("BUDDY_GROUP_ID")
        val tag = getNotifyTag(true, tid, msgId)
        val id = tag.hashCode()
        cancelingIdList.removeAll { it == id }
        notify(id, builder.build(), tag)
    }

    /**
     * For example getNotifyTag(true, "t1", "m9") gives "CHAT_MESSAGE//t1//m9", so each message
     * gets its own tag and therefore its own hashed id.
     */
    private fun getNotifyTag(isIM: Boolean, tid: String, id: String): String {
        val imMarker = if (isIM) "CHAT_MESSAGE" else "NOTIFICATION_CENTER"
        return "$imMarker//$tid//$id"
    }

    override fun cancelNonIMNotify(did: String, before: Long?) {
        val activeNotifies = getActiveGroupedNotifies()
        val canceledNotifies = activeNotifies.filter { it.filterNonIM(did, before) }
        logger.debug("cancelNonIMNotify(), did: $did, before: $before, active: ${activeNotifies.size}, canceled: ${canceledNotifies.size}")
        canceledNotifies.forEach {
            cancel(it.id, it.tag)
        }
        //Clear Summary
        if (activeNotifies.size == canceledNotifies.size) {
            cancelSummary()
        }
    }

    override fun cancelIMNotify(tid: String, msgId: String?, before: Long?) {
        val activeNotifies = getActiveGroupedNotifies()
        val canceledNotifies = activeNotifies.filter { it.filterIM(tid, msgId, before) }
        logger.debug("cancelIMNotify(), tid: $tid, msgId: $msgId, before: $before, active: ${activeNotifies.size}, canceled: ${canceledNotifies.size}")
        canceledNotifies.forEach {
            cancel(it.id, it.tag)
        }
        //Clear Summary
        if (activeNotifies.size == canceledNotifies.size) {
            cancelSummary()
        }
    }

    override fun isNonIMNotifyActive(did: String, before: Long?): Boolean {
        return getActiveGroupedNotifies().any {
            it.filterNonIM(did, before)
        }
    }

    override fun isIMNotifyActive(tid: String, msgId: String?, before: Long?): Boolean {
        return getActiveGroupedNotifies().any {
            it.filterIM(tid, msgId, before)
        }
    }

    override fun getActiveIMNotifyTids(): List<String> =
        getActiveGroupedNotifies().filter { it.isImNotify }.mapNotNull { it.tid }.distinct()

    private fun getActiveGroupedNotifies(): List<ActiveNotify> {
        // NotificationManager.getActiveNotifications() exists only from API 23, so older devices
        // see no grouped entries here.
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
            return emptyList()
        }
        return try {
            // Entries that ActiveNotify cannot parse map to null and are dropped, and ids still in
            // the canceling list are left out.
            notificationManager.activeNotifications.toList().mapNotNull { ActiveNotify.fromStatusBarNotification(it) }.filter {
                !isCanceling(it.id)
            }.toList()
        } catch (throwable: Exception) {
            logger.warn(throwable)
            emptyList()
        }
    }

    fun isNoActiveNotify(): Boolean {
        return getActiveGroupedNotifies().isEmpty()
    }

    /**
     * The summary shares the group key of the children. GROUP_ALERT_CHILDREN lets only the
     * children alert. Its text is built from totalBadge and itemCount.
     */
    override fun notifySummary(itemCount: Int, totalBadge: Int) {
        logger.debug("notifySummary(), itemCount: $itemCount, totalBadge: $totalBadge")
        val builder = NotificationCompat.Builder(context, NotifyChannel.ChatMessages.id) //Summary
        BDDNotificationBuilder.setSmallIcon(context, builder)
        builder.setGroup("BUDDY_GROUP_ID")
        builder.setGroupSummary(true)
        builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        builder.setVibrate(longArrayOf(-1L)) //Disable vibrate for summary notification
        builder.setWhen(System.currentTimeMillis())

        val summaryText = context.getString(R.string.bdd_system_common_msg_notifyUnreadCnt, totalBadge.toString(), itemCount.toString())

        val style = NotificationCompat.InboxStyle()
            .setSummaryText( summaryText )
        builder.setStyle( style )

        // The summary is posted with no tag, and cancelSummary() cancels the same id.
        notify(2018, builder.build())
    }

    private fun cancelSummary() {
        logger.debug("cancelSummary()")
        cancel(2018)
    }

    /**
     * Runs the base step first, then drops the summary only when no grouped entry is left,
     * counting only entries that are not being canceled.
     */
    override fun cancelSummaryIfNoGroupingNotify() {
        super.cancelSummaryIfNoGroupingNotify()
        logger.debug("cancelSummaryIfNoGroupingNotify()")
        if (isNoActiveNotify()) {
            cancelSummary()
        }
    }

    /**
     * Cancels grouped, non-summary entries whose validFormat() returns null, by tag and id on the
     * manager directly, so their ids are not added to cancelingIdList.
     */
    override fun clearWrongFormatGroupingNotifications() {
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
            return
        }

        val notifications = notificationManager.activeNotifications.filter {
            it.isGroupingNotification() && !it.isSummary() && it.validFormat() == null
        }
        logger.debug("clearWrongFormatGroupingNotifications(), size: ${notifications.size}")
        notifications.forEach {
            val id = it.id
            val tag = it.tag
            logger.debug("clearWrongFormatGroupingNotifications(), id: $id, tag: $tag")
            notificationManager.cancel(tag, id)
        }
    }

    /**
     * Entries outside the group are cancelled through the manager by id alone, without a tag.
     */
    override fun clearNonGroupingNotifications() {
        super.clearNonGroupingNotifications()
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
            return
        }

        val notifications = notificationManager.activeNotifications.filter {
            !it.isGroupingNotification()
        }
        logger.debug("clearNonGroupingNotifications(), size: ${notifications.size}")
        notifications.forEach {
            logger.debug("clearNonGroupingNotifications(), id: ${it.id}")
            notificationManager.cancel(it.id)
        }
    }

    override fun clearGroupingNotifications() {
        super.clearGroupingNotifications()
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
            return
        }

        val allActiveNotifications =  notificationManager.activeNotifications

        val notifications = allActiveNotifications.filter {
            it.isGroupingNotification()
        }

        // When every active notification belongs to the group, one cancelAll() call replaces the
        // per-entry loop.
        val areAllNotificationsGrouping = allActiveNotifications.size == notifications.size

        logger.debug("clearGroupingNotifications(), size: ${notifications.size}, areAllNotificationsGrouping: ${areAllNotificationsGrouping}")

        if( areAllNotificationsGrouping ) {
            notificationManager.cancelAll()
        } else {
            notifications.forEach {
                logger.debug("clearGroupingNotifications(), id: ${it.id}")
                // Cancels by tag and id, so tagged grouped entries are removed too.
                notificationManager.cancel(it.tag, it.id)
            }
        }
    }

    /**
     * Records the id before the base cancel, so reads right after this call already hide the
     * entry. The same id can be added more than once; removeAll in the notify methods drops every
     * copy.
     */
    override fun cancel(notifyId: Int, notifyTag: String?) {
        cancelingIdList.add(notifyId)
        super.cancel(notifyId, notifyTag)
    }

    /**
     * Matches by id only, so the tag argument has no effect here.
     */
    override fun isCanceling(notifyId: Int, notifyTag: String?): Boolean {
        return cancelingIdList.contains(notifyId)
    }
}
