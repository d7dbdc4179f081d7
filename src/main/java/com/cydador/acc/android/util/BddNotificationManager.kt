/*
 * Wraps the system NotificationManager so that every notification and channel call is logged at
 * debug level before being forwarded unchanged. The manager is fetched once in the constructor and
 * reused by every member. Only the active-notification query catches failures; every other call
 * lets exceptions from the system service reach the caller. One logger in the companion object is
 * shared by all instances.
 */
package com.cydador.acc.android.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.service.notification.StatusBarNotification

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BddNotificationManager(context: Context) {
    private val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Re-queried on each access. Any Throwable is logged and turned into an empty array, so
     * callers can iterate without checks, but they cannot tell a failed query from having no
     * notifications.
     */
    val activeNotifications: Array<out StatusBarNotification> get() {
        logger.debug("getActiveNotifications()")
        return try {
            nm.activeNotifications
        } catch (t: Throwable) {
            logger.warn("An exception shown while trying to obtain the active notifications from the system", t)
            arrayOf()
        }
    }

    fun notify(id: Int, notification: Notification) {
        logger.debug("notify(), id: {}, notification: {}", id, notification)
        nm.notify(id, notification)
    }

    /**
     * Android identifies a posted notification by tag plus id, so posting again with the same pair
     * replaces it; the id-only overload behaves like a null tag.
     */
    fun notify(tag: String?, id: Int, notification: Notification) {
        logger.debug("notify(), tag: {}, id: {}, notification: {}", tag, id, notification)
        nm.notify(tag, id, notification)
    }

    fun cancel(id: Int) {
        logger.debug("cancel(), id: {}", id)
        nm.cancel(id)
    }

    /**
     * Cancels only the notification that was posted with this exact tag and id pair; an id-only
     * post needs a null tag here.
     */
    fun cancel(tag: String?, id: Int) {
        logger.debug("cancel(), tag: {}, id: {}", tag, id)
        nm.cancel(tag, id)
    }

    fun cancelAll() {
        logger.debug("cancelAll()")
        nm.cancelAll()
    }

    /**
     * Unlike activeNotifications, this has no catch, so a failure in the system service propagates
     * to the caller.
     */
    val notificationChannels: List<NotificationChannel> get() {
        logger.debug("getNotificationChannels()")
        return nm.notificationChannels
    }

    /**
     * Returns null for a channel id that has not been created.
     */
    fun getNotificationChannel(channelId: String): NotificationChannel? {
        logger.debug("getNotificationChannel(), channelId: {}", channelId)
        return nm.getNotificationChannel(channelId)
    }

    fun createNotificationChannel(channel: NotificationChannel) {
        logger.debug("createNotificationChannel(), channel: {}", channel)
        nm.createNotificationChannel(channel)
    }

    fun createNotificationChannels(channels: List<NotificationChannel>) {
        logger.debug("createNotificationChannels(), channels: {}", channels)
        nm.createNotificationChannels(channels)
    }

    fun deleteNotificationChannel(channelId: String) {
        logger.debug("deleteNotificationChannel(), channelId: {}", channelId)
        nm.deleteNotificationChannel(channelId)
    }

    val notificationChannelGroups: List<NotificationChannelGroup> get() {
        logger.debug("getNotificationChannelGroups()")
        return nm.notificationChannelGroups
    }

    fun createNotificationChannelGroup(group: NotificationChannelGroup) {
        logger.debug("createNotificationChannelGroup(), group: {}", group)
        nm.createNotificationChannelGroup(group)
    }

    fun deleteNotificationChannelGroup(groupId: String) {
        logger.debug("deleteNotificationChannelGroup(), groupId: {}", groupId)
        nm.deleteNotificationChannelGroup(groupId)
    }

    companion object {
        const val ID_DOWNLOAD_FILE_FAILED = 1234

        private val logger: Logger = LoggerFactory.getLogger(Companion::class.java)
    }
}
