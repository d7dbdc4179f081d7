/*
 * Wraps one chat message with what a chat list row needs to draw it: sender name, photo path and
 * size, view type and, for notification messages, formatted text and time. Most of the work
 * happens during construction. Property initializers and the init block run top to bottom, so the
 * image size is fixed first, and the viewType initializer then calls helpers that write
 * notifyMessage, photoPath, ovalPhoto and showSenderPhoto as side effects. A replied message gets
 * its own nested wrapper that shares the same caches, and refreshName later updates names and
 * rebuilds notification text.
 */
package com.cydador.acc.android.ui.chat

import com.belvalia.bdc.android.data.UrlPreviewFileData
import com.belvalia.bdd.R
import com.belvalia.conference.ui.ConferenceCallUtil
import com.cydador.acc.android.data.ACCPushData
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.notification.DeviceEvent
import com.cydador.acc.android.notification.EventGroup
import com.cydador.acc.android.service.CMUtils
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource
import com.cydador.bdd.android.util.AppServiceUtil
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.data.T3File
import com.ralvovo.ama.data.TenantUserTypeEnum
import com.ralvovo.ama.util.DateUtil

import java.util.Date

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Being a data class, equals, hashCode and copy cover only the constructor parameters, not the
 * mutable display state declared in the body.
 */
data class ChatMessageWrapper(
    var cm: ChatMessage,
    val room: Room,
    val did: String,
    val myUserOid: Long,
    val roomName: String,
    val repliedMessage: ChatMessage? = null,
    val nameCache: Map<Long, String>,
    val userTypeCache: Map<Long, TenantUserTypeEnum?>,
    val photoCache: Map<Long, String> = mutableMapOf(),
) {
    companion object {
        val logger: Logger = LoggerFactory.getLogger(Companion::class.java)
    }

    private enum class ImageShape {
        Square,
        Portrait,  // height > width
        Landscape  // height < width
    }

    private val app: CoreApplication
        get() = CoreApplication_.getInstance()

    /**
     * Takes the name from nameCache first and falls back to CMUtils only when the cached name is
     * missing or blank.
     */
    var senderDisplayName = getUserName(cm.from)

    // event notify only
    val notifyData = when (cm.type) {
        // Uses the already parsed notifyData if present, otherwise parses notifJson; both missing
        // gives null, which the helpers below treat as nothing to build.
        ChatMessageType.NotifChatRoom, ChatMessageType.NotifServiceChatRoom -> {
            cm.notifyData ?: cm.notifJson?.let { NotifyData.fromJsonString(it) }
        }
        else -> null
    }

    var showSenderPhoto = true
    var showDateSeparator = false

    var ovalPhoto = true
    /**
     * This default is kept unless setupNotifyChatRoomData replaces it for specific notification
     * event IDs.
     */
    var photoPath: String = CMUtils.getDisplayPhotoUrl(room.type, cm, did)
    /**
     * Null when the sender is not in the cache, which makes isSentFromAdmin return false.
     */
    val userType = userTypeCache[cm.from]
    var photoWidth: Int = 0
    var photoHeight: Int = 0

    /**
     * This block sits after photoWidth and photoHeight so their zero initializers run first;
     * placed above them, the sizes computed here would be reset to zero.
     */
    init {
        fixImageShapeInfo()
    }

    /**
     * A message with no sender counts as not mine.
     */
    val isMyMessage = cm.from?.let { it == myUserOid } ?: false
    var repliedMessageWrapper =
        repliedMessage?.let {
            // The nested wrapper gets no repliedMessage of its own, so nesting stops at one level.
            ChatMessageWrapper(it, room, did, myUserOid, roomName,
                nameCache = nameCache, userTypeCache = userTypeCache, photoCache = photoCache)
        }

    /**
     * Zero means no user; setupNotifyChatRoomData looks up a name only for values above zero.
     */
    private var systemNotifyUserOid: Long = 0
    private var systemNotifyUserName: String? = null

    /**
     * These fields are declared before viewType on purpose: the viewType initializer writes them,
     * and an initializer running after it would overwrite those values.
     */
    var notifyMessage: String? = null
    var systemNotifyDisplayTime: String? = null

    var separatorDisplayTime: String? = null

    var uploadProgress: Float = 0f
    var compressionProgress: Float = 0f

    // preview url
    var urlPreviewFileData: UrlPreviewFileData? = null

    /**
     * Any message type not listed throws, so constructing a wrapper for it fails.
     */
    var viewType: MessageViewType = when(cm.type) {
        ChatMessageType.PlainText -> MessageViewType.TYPE_TEXT
        ChatMessageType.PreviewUrlText -> MessageViewType.TYPE_PREVIEW_URL
        ChatMessageType.Photo -> MessageViewType.TYPE_PHOTO
        ChatMessageType.AudioFile -> MessageViewType.TYPE_AUDIO_FILE
        ChatMessageType.VideoFile -> MessageViewType.TYPE_VIDEO_FILE
        ChatMessageType.Location -> MessageViewType.TYPE_LOCATION
        ChatMessageType.Sticker -> MessageViewType.TYPE_STICKER
        ChatMessageType.Recalled -> MessageViewType.TYPE_RECALLED_MSG
        ChatMessageType.AdminRecalled -> MessageViewType.TYPE_ADMIN_RECALLED_MSG
        ChatMessageType.NotifChatRoom -> setupNotifyChatRoomData()
        ChatMessageType.NotifServiceChatRoom -> {
            // A service notification whose app code maps to a known enum uses the service layout
            // and a message built from the sender name; any other is handled like a chat room
            // notification.
            if (AppServiceUtil.appCodeToEnum(notifyData?.getAppCode()) != null) {
                fixServiceNotifyMsg()
                MessageViewType.TYPE_NOTIF_SERVICE
            } else {
                setupNotifyChatRoomData()
            }
        }
        ChatMessageType.BuddyCall -> MessageViewType.TYPE_BUDDY_CALL
        ChatMessageType.ConferenceStart -> MessageViewType.TYPE_CONFERENCE_START
        ChatMessageType.ConferenceStop -> MessageViewType.TYPE_CONFERENCE_STOP
        // The also block sets the row's text, time and hidden photo, then yields the view type
        // unchanged.
        ChatMessageType.ConferenceStopEvent -> MessageViewType.TYPE_CONFERENCE_STOP_EVENT.also {
            showSenderPhoto = false
            notifyMessage = ConferenceCallUtil.buildConferenceStoppedEventMessage(app, cm)
            systemNotifyDisplayTime = DateUtil.getFormatedTime(app, Date(cm.timestamp), DateUtil.TIME_FORMAT_6)
        }
        else -> throw IllegalArgumentException("unsupported message type: ${cm.type}")
    }

    private fun setupNotifyChatRoomData() : MessageViewType {
        systemNotifyUserOid = CMUtils.getSysNotifyUserOid(notifyData)
        // Blank name when the notification carries no user, and the message text is built with
        // that blank name.
        systemNotifyUserName = if (systemNotifyUserOid > 0) getUserName(systemNotifyUserOid) else ""
        systemNotifyDisplayTime = DateUtil.getFormatedTime(app, Date(cm.timestamp), DateUtil.TIME_FORMAT_6)

        fixSystemNotifyMsg()

        notifyData?.apply {
            when (this.eventId) {
                // For these two event IDs the photo becomes an app icon tinted with colorPrimary,
                // for the app code DeviceEvent reads from the notification.
                2958, 2959 -> {
                    photoPath = AppIconSVGSource
                        .fromColorRes(app, DeviceEvent.getAppCode(this), R.color.colorPrimary)
                        .toUri()
                }
                // Prefers the tiny tenant photo URL and otherwise derives one from the full URL
                // through T3File; if both are null, photoPath keeps its default, but the photo
                // still turns non-oval.
                2957, 2981, 2987, 3002, 3009, 3017 -> {
                    (tenantPhotoTinyUrl ?: tenantPhotoUrl?.let {
                        T3File().apply { url = it }.tinyUrl
                    })?.let {
                        photoPath = it
                    }
                    ovalPhoto = false
                }
            }
            // Both conditions only ever hide the photo, so either one is enough to hide it.
            if (EventGroup.MemberLeftGroup.contains(this.eventId) || EventGroup.MemberLeftDomain.contains(this.eventId))
                showSenderPhoto = false
            if (!ACCPushData.isGroupNotification(this.eventId))
                showSenderPhoto = false
        }

        return MessageViewType.TYPE_NOTIF
    }

    /**
     * Returns true only when this wrapper's displayed text changed, so the caller knows which rows
     * to redraw. The new name comes straight from CMUtils, not from nameCache.
     */
    fun refreshName(targetUserOid: Long): Boolean =
        when(this.cm.type) {
            ChatMessageType.NotifChatRoom -> {
                // Chat room notifications show the user named inside the notification, not the
                // sender, so that user is the one matched here.
                if (systemNotifyUserOid == targetUserOid) {
                    systemNotifyUserName = CMUtils.getSenderDisplayName(room, targetUserOid, roomName)
                    fixSystemNotifyMsg()
                    true
                } else false
            }
            ChatMessageType.NotifServiceChatRoom -> {
                if (cm.from == targetUserOid) {
                    senderDisplayName = CMUtils.getSenderDisplayName(room, targetUserOid, roomName)
                    fixServiceNotifyMsg()
                    true
                } else false
            }
            else -> if (cm.from == targetUserOid) {
                senderDisplayName = CMUtils.getSenderDisplayName(room, targetUserOid, roomName)
                true
            } else false
        }

    private fun getUserName(userOid: Long): String = nameCache[userOid].let {
        if (it.isNullOrBlank()) {
            CMUtils.getSenderDisplayName(room, userOid, roomName)
        } else it
    }

    fun fixSystemNotifyMsg() {
        notifyData?.let { notifyMessage = CMUtils.genDisplayContentWithoutCache(it, systemNotifyUserName, roomName) }
    }

    private fun fixServiceNotifyMsg() {
        notifyData?.let { notifyMessage = CMUtils.genDisplayContentWithoutCache(it, senderDisplayName) }
    }

    /**
     * With density 2 the short side is 350 and the long side 430 pixels. An 800x400 landscape
     * image becomes 350 wide and 175 high, a 400x800 portrait one 215 wide and 430 high, a square
     * one 350x350, and an image with no size 350 wide and 430 high.
     */
    fun fixImageShapeInfo() {
        if (cm.type != ChatMessageType.Photo && cm.type != ChatMessageType.VideoFile && cm.type != ChatMessageType.Sticker)
            return

        val shape = this.getImageShape()
        val metrics = app.resources.displayMetrics
        val defaultImageShortSide = (175 * metrics.density).toInt()
        val defaultImageLongSide = (215 * metrics.density).toInt()

        val (imageWidth, imageHeight) = this.getImageSize()
        fun getScaledWidth(scaledHeight: Int): Int {
            return (imageWidth * (scaledHeight.toFloat() / imageHeight)).toInt()
        }
        fun getScaledHeight(scaledWidth: Int): Int {
            return (imageHeight * (scaledWidth.toFloat() / imageWidth)).toInt()
        }
        // Checked before any scaling so the helpers above never divide by a zero width or height.
        if (imageWidth <= 0 || imageHeight <= 0) {
            photoHeight = defaultImageLongSide
            photoWidth = defaultImageShortSide
        } else when (shape) {
            ImageShape.Square -> {
                photoHeight = defaultImageShortSide.coerceAtMost(defaultImageLongSide)
                photoWidth = photoHeight
            }
            ImageShape.Landscape -> {
                photoWidth = defaultImageShortSide
                photoHeight = getScaledHeight(defaultImageShortSide)
            }
            ImageShape.Portrait -> {
                photoHeight = defaultImageLongSide
                photoWidth = getScaledWidth(defaultImageLongSide)
            }
        }
    }

    /**
     * Returns an array so callers can destructure it into width and height; types without media
     * give zero size.
     */
    private fun getImageSize() =
        when (cm.type) {
            ChatMessageType.Photo -> arrayOf(cm.image.width, cm.image.height)
            ChatMessageType.VideoFile -> arrayOf(cm.videoFile.width, cm.videoFile.height)
            ChatMessageType.Sticker -> arrayOf(cm.sticker.width, cm.sticker.height)
            else -> arrayOf(0, 0)
        }

    private fun getImageShape(): ImageShape {
        val (width, height) = this.getImageSize()

        // Equal sides, including zero by zero, count as square.
        return if (width > height) ImageShape.Landscape
        else if (width < height) ImageShape.Portrait
        else ImageShape.Square
    }

    fun isSentFromAdmin(): Boolean =
        when (userType) {
            TenantUserTypeEnum.Admin, TenantUserTypeEnum.Owner -> true
            else -> false
        }

    /**
     * Service notifications show the text built from notifyData; every other type shows the raw
     * message.
     */
    val message: String? get() =
        if (cm.type == ChatMessageType.NotifServiceChatRoom) notifyMessage else cm.message
}
