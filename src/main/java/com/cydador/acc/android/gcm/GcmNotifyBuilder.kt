/*
 * Builds the notification builders for chat and non-chat notifications. Both kinds go through
 * createDefaultBuilder, which attaches a tap intent to NotificationReceiverActivity and turns
 * sound and vibration on only when asked to and allowed by the preferences. Titles come from
 * DisplayRule and are formatted differently in grouping mode.
 */
package com.cydador.acc.android.gcm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.service.CMUtils
import com.cydador.acc.android.ui.NotificationReceiverActivity
import com.cydador.acc.android.ui.notificationCenter.DisplayRule
import com.cydador.acc.android.ui.notificationCenter.DisplayRule_
import com.cydador.acc.android.util.Version2PhotoExtractor
import com.cydador.acc.android.util.Version2PhotoExtractor_
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.isNotNullOrBlank

import org.slf4j.LoggerFactory

object GcmNotifyBuilder {
    private val logger = LoggerFactory.getLogger(GcmNotifyBuilder::class.java)

    private val util = GcmNotificationUtil

    private val context: Context by lazy { CoreApplication_.getInstance() }

    private val settings: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(context) }

    private val cmUtils: CMUtils by lazy { CMUtils }

    private val displayRule: DisplayRule by lazy { DisplayRule_.getInstance_(context) }

    private val version2PhotoExtractor: Version2PhotoExtractor by lazy { Version2PhotoExtractor_.getInstance_(context) }

    /**
     * Read once on first use; it is the fallback content text and the title prefix in single mode.
     */
    private val brandName: String by lazy { settings.getBrandName() }

    /**
     * The title is set only when non-blank. The content falls back to the brand name, the number
     * shows the count, and the time shown is the notification's createTime.
     */
    fun createNonImNotifyBuilder(notifyData: NotifyData, playSound: Boolean, numOfCount: Int, wid: String): BDDNotificationBuilder {
        val contentTitle = composeNonImNotificationTitle(notifyData, numOfCount)
        val contentText = cmUtils.genDisplayContentWithParams(notifyData, false, false, false, wid).content
        val builder = createDefaultBuilder(OTHERS_NOTIFICATION_ID, notifyData, playSound)
        if (contentTitle.isNotNullOrBlank()) builder.setContentTitle(contentTitle)
        builder.setIconByUrl(version2PhotoExtractor.computePhotoPath(notifyData))
        builder.setNumber(numOfCount)
        builder.setContentText(composeNonImNotificationContentText(contentText))
        builder.setWhen(notifyData.createTime.time)
        builder.setAutoCancel(true)
        return builder
    }

    private fun composeNonImNotificationContentText(contentText: String?): String {
        // For example, null or "  " gives brandName, while "New event" is returned unchanged.
        return if (contentText.isNullOrBlank()) brandName else contentText!!
    }

    fun createImNotifyBuilder(param: IMNotificationParam, room: Room): BDDNotificationBuilder {
        // The chat message is wrapped in NotifyData so the tap intent carries the tid, the message
        // and any notifJson.
        val notifyData = createIMNotifyData(param)
        val builder = createIMNotification(param, notifyData, room)
        return builder
    }

    private fun createIMNotifyData(param: IMNotificationParam): NotifyData {
        return IMNotifyDataBuilder().type().eventId()
                .msg(param.message)
                .tid(param.tid)
                .addParamsIfExist("notifJson", param.notifJson)
                .build()
    }

    private fun createIMNotification(param: IMNotificationParam, notifyData: NotifyData, room: Room): BDDNotificationBuilder {
        // Whether this sounds comes from param.isPlaySound, as decided by GcmNotificationUtil.
        val builder = createDefaultBuilder(IM_NOTIFICATION_ID, notifyData, param.isPlaySound)
        val contentTitle = composeIMNotificationTitle(room, param.numOfUnread.toInt())
        builder.setIconByUrl(param.dispPhotoUrl)
        builder.setContentTitle(contentTitle)
        builder.setNumber(param.numOfUnread.toInt())
        builder.setContentText(param.message)
        builder.setWhen(param.timestamp)
        builder.setAutoCancel(true)
        return builder
    }

    private fun composeNonImNotificationTitle(notifyData: NotifyData, numOfUnread: Int): String {
        return composeNotificationTitle(displayRule.calculateInfoForSync(notifyData, GcmNotificationUtil.isGroupingNotify), numOfUnread)
    }

    private fun composeIMNotificationTitle(room: Room, numOfUnread: Int): String {
        return composeNotificationTitle(displayRule.calculateInfo(room, GcmNotificationUtil.isGroupingNotify), numOfUnread)
    }

    /**
     * In grouping mode a count of 3 with info "Team" gives "(3) Team" and null info gives "(3) ".
     * In single mode the title is brandName, a space, then the info, and the count is not shown.
     */
    private fun composeNotificationTitle(infoForSync: String?, numOfUnread: Int): String {
        if (GcmNotificationUtil.isGroupingNotify) {
            return "(" + numOfUnread + ") " + (infoForSync ?: "")
        } else {
            return "$brandName ${infoForSync ?: ""}"
        }
    }

    fun createDefaultBuilder(id: Int, notifyData: NotifyData, hasSound: Boolean): BDDNotificationBuilder {
        logger.debug("createDefaultBuilder(), hasSound: $hasSound, notificationId: $id")

        val intent = createNotificationDispatcherIntent(id, notifyData)
        val pendingIntent = createPendingIntent(intent)

        // Both need hasSound, so a silent request stays silent even when the user has enabled
        // sound and vibration.
        val enableSound = hasSound && util.isEnableNotificationSound
        val enableVibrate = hasSound && util.isEnableNotificationVibrate

        val builder = BDDNotificationBuilder(context, notifyData)
        builder.sound(enableSound)
        builder.vibrate(enableVibrate)
        builder.setContentIntent(pendingIntent)
        return builder
    }

    private fun createPendingIntent(intent: Intent): PendingIntent {
        // Request code 0 and FLAG_UPDATE_CURRENT are always used; FLAG_IMMUTABLE is added from API
        // 23, the level where that flag first exists.
        return PendingIntent.getActivity(context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createNotificationDispatcherIntent(notificationId: Int, notifyData: NotifyData): Intent {
        // The intent carries the notification id and notifyData for NotificationReceiverActivity
        // to act on when tapped.
        val intent = NotificationReceiverActivity.intent(context)
                .notificationId(notificationId)
                .notifyData(notifyData)
                .get()
        return intent
    }
}
