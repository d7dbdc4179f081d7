/*
 * Keeps the notification channel groups and channels on Android O and later in step with the
 * GcmChannelGroup and GcmChannel enums. initChannels first deletes any group whose id is not an
 * enum entry and creates every enum group. It then does the same for channels, so each group
 * already exists before a channel that names it is created. createGroup and createChannel turn an
 * enum entry into the platform object, reading display names from string resources through the
 * lazily obtained application context.
 */
package com.cydador.acc.android.gcm

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.AppType

object GcmChannelManager {

    /**
     * Resolved on first use, so the application instance must already exist before any member here
     * runs.
     */
    val context by lazy<Context> { CoreApplication_.getInstance() }

    private val notifyManager by lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    fun initChannels() {
        // Below O the platform has no channels, so the whole call does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val currentGroups = notifyManager.notificationChannelGroups
            val allGroups = GcmChannelGroup.values().map { it.id }
            // On the platform, deleting a group also deletes the channels inside it.
            currentGroups.filterNot { it.id in allGroups }.forEach {
                notifyManager.deleteNotificationChannelGroup(it.id)
            }
            GcmChannelGroup.values().forEach {
                // Creating a group or channel with an existing id updates its name rather than
                // adding a duplicate, so repeated calls are harmless.
                notifyManager.createNotificationChannelGroup(createGroup(it))
            }

            val currentChannels = notifyManager.notificationChannels
            // Buddy-type apps skip channels flagged ignoreInBelvaLia; the same filter decides both
            // which channels survive deletion and which are created.
            val allChannels = GcmChannel.values().filter {
                !AppType.isBuddyType(context) || !it.ignoreInBelvaLia
            }.map { it.id }
            // Only channels outside the filtered set are removed, so a buddy-type app also drops
            // channels left over from a run that kept flagged ones.
            currentChannels.filterNot { it.id in allChannels }.forEach {
                notifyManager.deleteNotificationChannel(it.id)
            }
            GcmChannel.values().filter {
                !AppType.isBuddyType(context) || !it.ignoreInBelvaLia
            }.forEach {
                notifyManager.createNotificationChannel(createChannel(it))
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createGroup(group: GcmChannelGroup): NotificationChannelGroup {
        return NotificationChannelGroup(group.id, context.getString(group.nameRes))
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(gcmChannel: GcmChannel): NotificationChannel {
        // Because this when is used as an expression it must be exhaustive, so a new
        // ChannelImportance value will not compile until it is mapped here.
        val importance: Int = when (gcmChannel.importance) {
            ChannelImportance.HIGH -> NotificationManager.IMPORTANCE_HIGH
            ChannelImportance.DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
            ChannelImportance.LOW -> NotificationManager.IMPORTANCE_LOW
            ChannelImportance.MIN -> NotificationManager.IMPORTANCE_MIN
            ChannelImportance.NONE -> NotificationManager.IMPORTANCE_NONE
        }
        val channel = NotificationChannel(gcmChannel.id, context.getString(gcmChannel.nameRes),
                importance)
        channel.setShowBadge(gcmChannel.showBadge)
        // Points at a group that initChannels created earlier in the same call.
        channel.group = gcmChannel.group.id
        return channel
    }

}
