/*
 * Builds BDDNotificationBuilder instances for three cases: push-service payloads, non-IM events
 * and IM room messages. Every public path goes through createDefaultBuilder. It attaches a
 * PendingIntent that opens NotificationReceiverActivity with the notification id and data, and it
 * enables sound and vibration only when the caller asks and PushNotificationUtil allows it. Each
 * caller then sets the title, text, icon URLs, timestamp, auto-cancel and a channel, which is
 * ChatMessages for IM and Events otherwise. Titles come from DisplayRule and get a count or brand
 * prefix depending on the grouping setting. Collaborators are resolved lazily from the
 * CoreApplication singleton on first use.
 */
package com.cydador.acc.android.notification

import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.service.CMUtils
import com.cydador.acc.android.ui.NotificationReceiverActivity
import com.cydador.acc.android.ui.notificationCenter.DisplayRule
import com.cydador.acc.android.ui.notificationCenter.DisplayRule_
import com.cydador.acc.android.util.Version2PhotoExtractor
import com.cydador.acc.android.util.Version2PhotoExtractor_
import com.cydador.bdd.android.imageloader.source.LetterAvatarOidSource
import com.cydador.bdd.android.imageloader.source.UserOidPhotoSource
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.isNotNullOrBlank

import org.slf4j.LoggerFactory

/**
 * Builder of Push Notification.<br></br>
 * This class generate the notification UI and builds the [android.app.Notification] which will be run by Push Notification Manager.
 */
object PushNotificationBuilder {

    private val logger = LoggerFactory.getLogger(PushNotificationBuilder::class.java)

    /**
     * Resolved lazily, and every other lazy collaborator here depends on it, so the first one
     * touched also initialises the application reference.
     */
    internal val app: CoreApplication by lazy { CoreApplication_.getInstance() }

    private val util: PushNotificationUtil = PushNotificationUtil

    internal val settings: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(app) }

    private val displayRule: DisplayRule by lazy { DisplayRule_.getInstance_(app) }

    private val version2PhotoExtractor: Version2PhotoExtractor by lazy {
        Version2PhotoExtractor_.getInstance_(app)
    }

    /**
     * Read once and cached, so changes to settings.brandName after the first ungrouped title is
     * composed are not reflected.
     */
    private val brandName: String by lazy { settings.brandName }

    /**
     * @param id id of the push notification.
     * @param title the title of notification.
     * @param contentText the content text.
     * @param isIm push as IM.
     * @param data data of the notification.
     * @param timestamp time stamp of notification.
     */
    fun createNotificationForPushManager(id: String, title: String
                                         , contentText: String, isIm: Boolean, data: NotifyData, timestamp: Long)
            = createDefaultBuilder(
            if (isIm) IM_NOTIFICATION_ID else OTHERS_NOTIFICATION_ID, data, true)
            .also {
                // The builder's notification id is IM_NOTIFICATION_ID or OTHERS_NOTIFICATION_ID
                // depending on isIm. The id parameter is only used in the log line below.
                it.setContentTitle(title)
                it.setContentText(contentText)
                it.setAutoCancel(true)
                val from = data.from
                // A null or non-numeric userOid becomes 0, so it never beats a positive from.
                val userOid = data.userOid?.toLongOrNull() ?: 0L
                // The larger of the two ids is taken as the sender. For example, from=0 and
                // userOid="42" gives 42. If both are 0 or less, the IM avatar branch is skipped.
                val senderOid = Math.max(from, userOid)
                val did = data.did

                // User avatars are used only for IM with a non-blank did and a positive sender.
                // Any other case, including IM missing either value, falls back to the extractor's
                // photo path.
                val photoUrls = if (isIm && !did.isNullOrBlank() && senderOid > 0) {
                    logger.debug("Generate photo as IM message")
                    // IM messages
                    val displayName = DisplayNameRetriever.obtainUserDisplayName(senderOid, did, "A1158")
                    mutableListOf<String>().also {
                        // The user photo URI is listed first and the letter avatar second, and
                        // they are passed to setIconByUrl in that order. The letter avatar is
                        // added only when a display name was found.
                        it.add(UserOidPhotoSource(senderOid, did, ImageSizeEnum.Tiny).toUri())
                        if (!displayName.isBlank()) {
                            it.add(LetterAvatarOidSource(senderOid, displayName, ImageSizeEnum.Tiny).toUri())
                        }
                    }
                } else {
                    logger.debug("Generate photo as non-IM message")
                    // non-IM messages
                    listOf(version2PhotoExtractor.computePhotoPath(data))
                }
                // Empty URLs are dropped. If the extractor returns "", setIconByUrl receives no
                // arguments at all.
                val photos = photoUrls.filter { it.isNotEmpty() }

                logger.debug("photos: ${photos}, photoUrls: $photoUrls")

                it.setIconByUrl(*photos.toTypedArray())
                // A timestamp of 0 or less leaves the builder's own default time.
                if (timestamp > 0) it.setWhen(timestamp)
                it.setChannelId(if (isIm) NotifyChannel.ChatMessages.id else NotifyChannel.Events.id)
                logger.debug("Prepared a notification from push service, isIm: $isIm, id: $id, " +
                        "when: $timestamp, title: $title, content: $contentText")
            }

    /**
     * Uses the literal notification id 1 with a count of 0 in the title. Content comes from
     * CMUtils with the flags true, false, false. The uuid is only logged.
     */
    fun createNonImNotifyBuilder(uuid: String, notifyData: NotifyData, timestamp: Long) =
            composeNonImNotificationTitle(notifyData, 0).let { sessionTitle ->
                CMUtils.genDisplayContentWithParams(notifyData, true, false, false).content.let { sessionContent ->

                    createDefaultBuilder(1, notifyData, true).also {
                        // A blank or null title is not set, so the builder keeps whatever title it
                        // had by default.
                        if (sessionTitle.isNotNullOrBlank()) {
                            it.setContentTitle(sessionTitle)
                        }
                        it.setIconByUrl(version2PhotoExtractor.computePhotoPath(notifyData))
                        it.setContentText(sessionContent)
                        if (timestamp > 0) {
                            it.setWhen(timestamp)
                        }
                        it.setAutoCancel(true)
                        it.setChannelId(NotifyChannel.Events.id)
                        logger.debug("Prepared a non-IM notification, uuid: $uuid, when: $timestamp, " +
                                "title: $sessionTitle, content: $sessionContent")
                    }
                }
            }

    /**
     * Create notification for an IM message.
     */
    fun createImNotifyBuilder(msgId: String
                              , room: Room
                              , contentText: String
                              , photoUrl: String
                              , notifyJson: String?
                              , timestamp: Long): BDDNotificationBuilder {
        // msgId and, when present, notifJson go into the NotifyData, which also becomes the tap
        // intent's payload through createDefaultBuilder.
        val notifyData = IMNotifyDataBuilder().type().eventId().msg(contentText).tid(room.tid)
                .addParams("msgId", msgId)
                .addParamsIfExist("notifJson", notifyJson)
                .build()

        val title = composeIMNotificationTitle(room, 0)

        return createDefaultBuilder(IM_NOTIFICATION_ID, notifyData, true).also {
            it.setIconByUrl(photoUrl)
            it.setContentTitle(title)
            it.setContentText(contentText)
            // Unlike the other two paths, the timestamp is applied without a positive check.
            it.setWhen(timestamp)
            it.setAutoCancel(true)
            it.setChannelId(NotifyChannel.ChatMessages.id)
            logger.debug("Prepared an IM notification, msgId: $msgId, when: $timestamp, title: $title, content: $contentText")

        }
    }

    private fun composeNonImNotificationTitle(notifyData: NotifyData, numOfCount: Int): String {
        val nonImDisplayInfo = displayRule
                .calculateInfoForSync(notifyData, PushNotificationUtil.isGroupingNotify)
        return composeNotificationTitle(nonImDisplayInfo, numOfCount)
    }

    private fun composeIMNotificationTitle(room: Room, numOfCount: Int): String {
        val imDisplayInfo = displayRule
                .calculateInfo(room, PushNotificationUtil.isGroupingNotify)

        return composeNotificationTitle(imDisplayInfo, numOfCount)
    }

    /**
     * With grouping on, title "Team" and count 3 gives "(3) Team", and count 0 gives "Team". With
     * grouping off, the result is "<brandName> Team". A null title becomes empty. Every caller
     * here passes 0.
     */
    private fun composeNotificationTitle(title: String?, numOfCount: Int): String {
        var result: String
        when (PushNotificationUtil.isGroupingNotify) {
            true -> if (numOfCount > 0) {
                result = "($numOfCount) ${title ?: ""}"
            } else {
                result = title ?: ""
            }
            else -> result = "$brandName ${title ?: ""}"
        }
        return result
    }

    /**
     * @param id Assigned notification ID. See [android.app.NotificationManager.notify].
     */
    fun createDefaultBuilder(id: Int, notifyData: NotifyData, hasSound: Boolean)
            : BDDNotificationBuilder {
        val intent = createPendingIntent(createNotificationDispatcherIntent(id, notifyData))

        // hasSound gates vibration as well as sound, so false silences both whatever the user
        // settings are.
        val enableSound = hasSound && util.isEnableNotificationSound()
        val enableVibrate = hasSound && util.isEnableNotificationVibrate()

        return BDDNotificationBuilder(app, notifyData).also {
            it.sound(enableSound).vibrate(enableVibrate).setContentIntent(intent)
        }
    }

    private fun createPendingIntent(intent: Intent): PendingIntent {
        // FLAG_IMMUTABLE exists only from API 23, hence the version check. Every intent uses
        // request code 0, so with FLAG_UPDATE_CURRENT an existing PendingIntent whose intent
        // matches (extras are ignored for matching) has its extras replaced by the newest ones.
        return PendingIntent.getActivity(app, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun createNotificationDispatcherIntent(id: Int, notifyData: NotifyData): Intent {
        // The notification id and data travel as extras so the activity can tell which
        // notification was tapped.
        return NotificationReceiverActivity.intent(app)
                .notificationId(id)
                .notifyData(notifyData)
                .get()
    }

}
