/*
 * Keeps the system's notification channel groups and channels in step with the NotifyChannelGroup
 * and NotifyChannel enums, and maps preference keys to channel ids and importance behaviors. On
 * API 26 and up, initChannels deletes groups the enum no longer lists, creates every enum group,
 * deletes stale channels of ours, then creates the wanted channels. All calls go through one
 * lazily built BddNotificationManager over the application context.
 */
package com.cydador.acc.android.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.cydador.acc.android.util.BddNotificationManager
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.AppType
import com.ralvovo.ama.util.asString

object NotificationChannelManager {

    /**
     * Lazy, so the application instance is looked up at first use rather than when the object is
     * first touched.
     */
    val context: Context by lazy { CoreApplication_.getInstance() }

    private val notifyManager: BddNotificationManager by lazy {
        BddNotificationManager(context)
    }

    fun initChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifyManager.notificationChannelGroups
                    .filter { NotifyChannelGroup.values().map {it.id }.contains(it.id).not() }
                    .forEach { notifyManager.deleteNotificationChannelGroup(it.id) }

            // Groups are created before the channels, because each channel refers to its group by
            // id.
            NotifyChannelGroup.values().forEach { notifyManager.createNotificationChannelGroup(it.createGroup()) }

            // In a Buddy-type app, channels flagged ignoreInBelvaLia (CCN) are neither created nor
            // kept.
            val channels = NotifyChannel.values().filter { !(AppType.isBuddyType(context) && it.ignoreInBelvaLia)  }
            // Prefixes come from every entry, ignored ones included, so a leftover CCN channel is
            // still deleted in a Buddy-type app. For example, "chat_message_v1" matches the prefix
            // "chat_message_" but not the id "chat_message_v2", so it goes; ids with no known
            // prefix are left alone.
            val channelIdPrefixes = NotifyChannel.values().map { it.idPrefix }.toList()
            // Drop our own channels that are no longer in use (e.g. from an older channel version)
            notifyManager.notificationChannels
                    .filter { notifyChannel -> channels.none { it.id == notifyChannel.id } }
                    .filter { notifyChannel -> channelIdPrefixes.any { notifyChannel.id.startsWith(it) } }
                    .forEach {
                        // The catch is per channel, so one failed delete neither stops the other
                        // deletes nor skips the creation below.
                        try { notifyManager.deleteNotificationChannel(it.id) }
                        catch (ignored: Exception) {}
                    }

            notifyManager.createNotificationChannels(channels.map { it.createChannel() }.toList())
        }
    }

    private fun NotifyChannelGroup.createGroup() = NotificationChannelGroup(this.id, context.getString(this.nameRes))

    @RequiresApi(Build.VERSION_CODES.O)
    private fun NotifyChannel.createChannel(): NotificationChannel =
            NotificationChannel(this.id, context.getString(this.nameRes),
                    when (this.importance) {
                        ChannelImportance.HIGH -> NotificationManager.IMPORTANCE_HIGH
                        ChannelImportance.DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
                        ChannelImportance.LOW -> NotificationManager.IMPORTANCE_LOW
                        ChannelImportance.MIN -> NotificationManager.IMPORTANCE_MIN
                    })
                    .apply {
                        // With no description resource this stays null.
                        this.description = this@createChannel.description?.asString()
                        this.setShowBadge(this@createChannel.showBadge)
                        this.enableVibration(this@createChannel.vibrate)
                        this.enableLights(true)
                        this.lightColor = AppType.getThemeColor(context)
                        this.group = this@createChannel.group.id
                        // VISIBILITY_PRIVATE hides the content on a secure lock screen.
                        this.lockscreenVisibility =
                                if (this@createChannel.visibleOnLockScreen) Notification.VISIBILITY_PUBLIC else Notification.VISIBILITY_PRIVATE
                    }

    @JvmStatic
    fun getNotificationChannelId(preferenceKey: String): String =
            when {
                // Matching is by substring and "chat" is tested first, so a key such as
                // "chat_event" maps to the chat channel. A key with neither word gives an empty
                // id.
                preferenceKey.contains("chat") -> NotifyChannel.ChatMessages.id
                preferenceKey.contains("event") -> NotifyChannel.Events.id
                else -> ""
            }

    /**
     * A missing channel (null), an unmatched key (-1) and any other importance, such as
     * IMPORTANCE_NONE for a channel the user turned off, all fall to the else branch and read as
     * DEFAULT behavior.
     */
    fun readNotificationChannelSettings(preferenceId: String): Int =
            when {
                // getNotificationChannel returns null when the channel does not exist, which falls
                // to DEFAULT below.
                preferenceId.contains("chat") -> notifyManager.getNotificationChannel(NotifyChannel.ChatMessages.id)?.importance
                preferenceId.contains("event") -> notifyManager.getNotificationChannel(NotifyChannel.Events.id)?.importance
                else -> -1
            }.let {
                when(it) {
                    NotificationManagerCompat.IMPORTANCE_DEFAULT -> ChannelImportance.DEFAULT.behavior
                    NotificationManagerCompat.IMPORTANCE_LOW -> ChannelImportance.LOW.behavior
                    NotificationManagerCompat.IMPORTANCE_HIGH -> ChannelImportance.HIGH.behavior
                    NotificationManagerCompat.IMPORTANCE_MIN -> ChannelImportance.MIN.behavior
                    else -> ChannelImportance.DEFAULT.behavior
                }
            }

}
