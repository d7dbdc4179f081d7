/*
 * Turns chat messages and notification payloads into display text for the chat list, the floating
 * chat room, push notifications and replied-message previews, plus helpers for room IDs, sender
 * names, photo URLs, recall limits and room ordering. Notification text flows from NotifyData into
 * genDisplayContent, which takes one of three paths: an app-notification string filled with the
 * app name, a resource string filled from msg or textParams, or a TextParamTransformer run with
 * name, group, photo and app-name extractors. Resource-based text goes through
 * getStringResContent, which maps a text code to a string resource ID by name and keeps found IDs
 * in a shared LRU cache. The application, account manager, DAO, settings and photo extractor are
 * created by provider objects on first access, so nothing is resolved until a method needs it.
 */
package com.cydador.acc.android.service

import android.content.Context
import android.util.LruCache
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.belvalia.bdd.R
import com.belvalia.bdd.vcall.service.CallInfo
import com.belvalia.conference.ui.ConferenceCallUtil
import com.belvalia.map.LocationServiceProvider
import com.belvalia.map.MapPickerResult
import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.data.chat.RoomType
import com.cydador.acc.android.notification.DeviceEvent
import com.cydador.acc.android.service.TextParamTransformer.Config
import com.cydador.acc.android.ui.chat.ChatMessageWrapper
import com.cydador.acc.android.ui.widget.AudioMessagePlayer
import com.cydador.acc.android.util.Version2PhotoExtractor_
import com.cydador.bdd.android.app.BuddyAccountManager
import com.cydador.bdd.android.data.cache.UserExtDao
import com.cydador.bdd.android.imageloader.BDDImageLoader
import com.cydador.bdd.android.imageloader.loadPhoto
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource
import com.cydador.bdd.android.imageloader.source.SizableImageSource
import com.cydador.bdd.android.imageloader.source.UserPhotoSource
import com.cydador.bdd.android.ui.RoomInfo
import com.cydador.bdd.android.util.AppServiceUtil
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.cydador.bdd.android.util.Hack
import com.cydador.bdd.android.util.UiUtils
import com.cydador.bdd.android.util.Utils
import com.cydador.common.android.widget.mention.MentionUtils
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.data.TextParamTypeEnum
import com.ralvovo.ama.data.TimeLimitType
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.isNotNullOrBlank
import com.ralvovo.ama.util.toNullOrString
import com.ralvovo.ama.util.warn
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A singleton, so the lazy dependencies, the configs and strResCache below are shared by every
 * caller of these methods.
 */
object CMUtils {

    private val logger: Logger = LoggerFactory.getLogger(CMUtils::class.java)
    /**
     * Supplies resources, the package name and getString for every string lookup; created on first
     * access through CMUtilsAppProvider.
     */
    internal val app: CoreApplication by lazy(CMUtilsAppProvider)
    private val bam: BuddyAccountManager by lazy(CMUtilsBuddyAccountManagerProvider)
    private val userExtDao: UserExtDao by lazy(CMUtilsUserExtDaoProvider)
    internal val setting: SkyMobileSetting by lazy(CMUtilsMobileSettingProvider)
    /**
     * Built once and reused by genDisplayContentWithoutCache; genDisplayContentWithParams and the
     * notification branch of genMessageText build their own Config because they change flags on
     * it.
     */
    private val defaultConfig = TextParamTransformer.ConfigBuilder().createConfig()
    /**
     * Keys are normalized text codes and values are resource IDs, up to 1000 entries; only
     * non-zero IDs are stored, so a text code with no resource is looked up by name again on every
     * call.
     */
    private val strResCache = LruCache<String, Int>(1000)
    /**
     * Returned by getStringResContent in place of the real text whenever a text code has no
     * matching string resource.
     */
    val strNotifyNotFound: String by lazy(CMUtilsNotifyNotFoundStringProvider)
    /**
     * The default formatter returns the name unchanged and the bold one passes it through
     * StringUtil.bold; genDisplayContentWithParams picks between them with its bold flag.
     */
    private val defaultNameFormatter = TextParamTransformer.DispNameFormatter { name -> name }
    private val boldNameFormatter = TextParamTransformer.DispNameFormatter { name -> StringUtil.bold(name) }

    private val version2PhotoExtractor: Version2PhotoExtractor_ by lazy(CMUtilsVersion2PhotoExtractorProvider)

    /**
     * Resolves text codes found inside notification parameters: appCode "a" with textCode "b"
     * becomes the resource key "a_system_b", which differs from the "_sys_" infix used by
     * genStringKeyFromNotifyData.
     */
    private val textCodeExtractor = object : TextParamTransformer.TextCodeExtractor() {
        override fun call(appCode: String, textCode: String): String {
            return getStringResContent("${appCode}_system_${textCode}")
        }
    }

    /**
     * A P2P room ID joins the tid and the peer's oid, so tid "t1" with oid 42 gives "t1-42"; a
     * null oid gives the tid itself.
     */
    fun getRoomId(tid: String, toUserOid: Long?): String {
        return if (toUserOid != null) {
            // P2P
            "$tid-$toUserOid"
        } else {
            tid
        }
    }

    /**
     * Returns -1 for messages that are not NotifChatRoom or carry neither parsed data nor JSON; as
     * a side effect it can fill in c.notifyData.
     */
    private fun getSysNotifyUserOid(c: ChatMessage): Long {
        // The JSON is parsed lazily and stored back on the message, so later calls reuse
        // notifyData. If notifyData is already set, it is read without parsing again.
        if (c.type == ChatMessageType.NotifChatRoom && (c.notifyData != null || !c.notifJson.isNullOrBlank())) {
            if (c.notifyData == null) c.notifyData = NotifyData.fromJsonString(c.notifJson)
            return CMUtils.getSysNotifyUserOid(c.notifyData)
        }

        return -1L
    }

    /**
     * Only the first parameter is inspected: it must be of type User with a non-empty idList, and
     * its first ID is parsed as a Long. Params [User, ["123"]] give 123, ["abc"] gives -1, and a
     * user named in a later parameter is not found.
     */
    fun getSysNotifyUserOid(notifyData: NotifyData?): Long {
        // The return inside the nested apply and let blocks leaves the whole function; every path
        // that does not reach it falls through to -1.
        notifyData?.params?.apply {
            if (isNotEmpty()) {
                get(0).apply {
                    if (type == TextParamTypeEnum.User) {
                        idList?.let {
                            if (it.isNotEmpty()) {
                                return it[0].toLongOrNull() ?: -1L
                            }
                        }
                    }
                }
            }
        }

        return -1L
    }

    /**
     * Group-like rooms resolve the sender as a member of the tid, buddy and admin rooms resolve a
     * user within the message's did, and BizMember rooms show the user's own name for their
     * messages but the group's name for everyone else's. Other room types give null; every lookup
     * is the synchronous variant.
     */
    fun getDisplayName(myUid: String, cm: ChatMessage): String? {
        return when (cm.roomType) {
            RoomType.Group, RoomType.TempChat, RoomType.BizGroup, RoomType.GroupMemberP2P -> DisplayNameRetriever.syncObtainMemberDisplayName(cm.tid, cm.fromUid)
            RoomType.BizAdmin, RoomType.BuddyP2P -> DisplayNameRetriever.syncObtainUserDisplayName(cm.fromUid, cm.did)
            RoomType.BizMember -> {
                if (cm.sentByMe(myUid)) {
                    DisplayNameRetriever.syncObtainUserDisplayName(cm.fromUid, cm.did)
                } else {
                    DisplayNameRetriever.syncObtainGroupName(cm.tid)
                }
            }
            else -> null
        }
    }

    /**
     * Same room-type branching as getDisplayName but yields a Tiny photo URI; in BizMember rooms
     * the user's own messages use the account uid and others use the group photo. Unhandled room
     * types give an empty string.
     */
    fun getDisplayPhotoUrl(roomType: RoomType, cm: ChatMessage, did: String): String {
        val imageSource: SizableImageSource? = when (roomType) {
            RoomType.Group, RoomType.TempChat, RoomType.BizGroup, RoomType.GroupMemberP2P -> MemberPhotoSource(cm.fromUid, cm.tid, ImageSizeEnum.Tiny)
            RoomType.BizAdmin, RoomType.BuddyP2P -> UserPhotoSource(cm.fromUid, did, ImageSizeEnum.Tiny)
            RoomType.BizMember -> {
                if (cm.sentByMe(bam.uid))
                    UserPhotoSource(bam.uid, did, ImageSizeEnum.Tiny)
                else
                    GroupPhotoSource(cm.tid, ImageSizeEnum.Tiny)
            }
            else -> null
        }
        return imageSource?.toUri() ?: ""
    }

    /**
     * Builds a userOid to display-name map for rendering a batch of messages. Group-like rooms
     * collect every sender plus every user named in a system notification, deduplicated, and look
     * them up in one batch. Buddy and admin rooms hold just the user and the peer, BizMember rooms
     * only the user, and other types an empty map.
     */
    fun buildDisplayNameCache(input: List<ChatMessage>, room: Room, myUserOid: Long): Map<Long, String>  {
        when (room.type) {
            RoomType.Group, RoomType.TempChat, RoomType.BizGroup, RoomType.GroupMemberP2P -> {
                val allSenderOids = LinkedHashSet<Long>()
                allSenderOids.addAll(input.map { it.from })
                // getSysNotifyUserOid may parse and store notifyData on each message it visits,
                // and its -1 "no user" result is dropped here so it never reaches the batch
                // lookup.
                allSenderOids.addAll(input.map { getSysNotifyUserOid(it) }.filter { it != -1L })
                return DisplayNameRetriever.batchObtainUserDisplayNameByUserOids(allSenderOids, room.did)
            }
            RoomType.BizAdmin, RoomType.BuddyP2P -> {
                val map = HashMap<Long, String>()
                map[myUserOid] = DisplayNameRetriever.obtainUserDisplayName(myUserOid, room.did, "A1160")
                // Requires room.toUserOid to be set in buddy and admin rooms; the !! throws on a
                // null.
                map[room.toUserOid] = DisplayNameRetriever.obtainUserDisplayName(room.toUserOid!!, room.did, "A1161")
                return map
            }
            RoomType.BizMember -> {
                val map = HashMap<Long, String>()
                // Only my own name is stored in this branch.
                map[myUserOid] = DisplayNameRetriever.obtainUserDisplayName(myUserOid, room.did, "A1159")
                return map
            }
            else -> return HashMap()
        }
    }

    /**
     * The roomName argument is the fallback and is kept only for BizMember rooms when userOid is
     * not the user's own; room types not listed throw UnsupportedOperationException.
     */
    fun getSenderDisplayName(room: Room, userOid: Long, roomName: String): String {
        var roomName = roomName
        when (room.type) {
            RoomType.Group, RoomType.TempChat, RoomType.BizGroup, RoomType.GroupMemberP2P ->
                roomName = DisplayNameRetriever.obtainMemberDisplayName(room.tid, userOid)
            RoomType.BizAdmin, RoomType.BuddyP2P -> roomName = DisplayNameRetriever.obtainUserDisplayName(userOid, room.did, "A1163")
            // In BizMember rooms only the user's own oid is resolved; any other sender keeps the
            // passed roomName.
            RoomType.BizMember -> if (userOid == bam.userOid) roomName = DisplayNameRetriever.obtainUserDisplayName(userOid, room.did, "A1162")
            else -> throw UnsupportedOperationException("No such case: " + room.type)
        }
        return roomName
    }

    /**
     * Gives null both when no row matches uid and did and when the query throws, and the exception
     * is only logged.
     */
    fun getUserOidFromUid(userUid: String, did: String): Long? {
        return try {
            userExtDao.queryByUidDid(userUid, did)?.userOid
        } catch (e: Exception) {
            logger.warn(e)
            null
        }
    }

    /**
     * Wrapper returned by the genDisplayContent family; content holds the finished text.
     */
    data class DisplayContent(
        val content: String)

    /**
     * Non-blank displayName or groupName are used as fixed values instead of being looked up;
     * otherwise lookup extractors are built on defaultConfig, with wid passed to the user-name
     * lookup. Returns the plain string rather than the wrapper.
     */
    fun genDisplayContentWithoutCache(data: NotifyData, displayName: String? = null, groupName: String? = null, wid: String? = null): String {
        val nameExtractor = if (displayName.isNullOrBlank()) getUserNameExtractor(defaultConfig, wid) else CMUtilsFixedDisplayNameExtractor(displayName)
        val groupExtractor = if (groupName.isNullOrBlank()) getGroupExtractor(defaultConfig) else CMUtilsFixedGroupNameExtractor(groupName)
        return genDisplayContent(data, defaultConfig, nameExtractor, groupExtractor).content
    }

    /**
     * Builds a fresh Config per call so the html and forceSync flags do not leak into the shared
     * defaultConfig; the group and app-name extractors come from genDisplayContent's defaults.
     */
    fun genDisplayContentWithParams(data: NotifyData, forceSync: Boolean, bold: Boolean, html: Boolean): DisplayContent {
        val config = TextParamTransformer.ConfigBuilder().createConfig().apply {
            this.html = html
            this.forceSync = forceSync
        }
        return genDisplayContent(data, config, getNameExtractor(config),
                displayNameFormatter = if (bold) boldNameFormatter else defaultNameFormatter)
    }

    /**
     * The order of the checks matters: an app-notification event with textParams takes the
     * app-name path even when params is non-empty, and only then does an empty params list select
     * the plain resource path. Default arguments are evaluated per call, so each call builds new
     * group and app-name extractors unless the caller passes them.
     */
    private fun genDisplayContent(data: NotifyData, config: Config, extractor: TextParamTransformer.NameExtractor, groupExtractor: TextParamTransformer.GroupExtractor = getGroupExtractor(config), appNameExtractor: TextParamTransformer.AppNameExtractor = getAppNameExtractor(), displayNameFormatter: TextParamTransformer.DispNameFormatter = defaultNameFormatter): DisplayContent {
        if (DeviceEvent.isAppNotifEvent(data.eventId) && data.textParams != null) {
            // The app name becomes the only format argument, and data.textCode is used as given,
            // without the appCode prefix or APNS suffix that genStringKeyFromNotifyData would add.
            val appName = appNameExtractor.call(data.notifParams["appCode"])
            return DisplayContent(getStringResContent(data.textCode, appName))
        } else if (data.params.isEmpty()) {
            return genDisplayContentFromNotifyData(data)
        } else {
            return genDisplayContentWithExtractor(data, config, extractor, groupExtractor, version2PhotoExtractor, displayNameFormatter, appNameExtractor)
        }
    }

    /**
     * Always builds the key without the APNS suffix. A non-blank msg wins over the resource, and
     * otherwise the textParams fill the resource's format placeholders.
     */
    private fun genDisplayContentFromNotifyData(data: NotifyData): DisplayContent {
        val textCode = genStringKeyFromNotifyData(data, false)
        val msg = if (data.msg.isNullOrBlank()) {
            logger.debug("Use textParams")
            getStringResContent(textCode, *data.getTextParams().toTypedArray())
        } else {
            logger.debug("Use msg")
            data.msg
        }
        return DisplayContent(msg)
    }

    private fun genDisplayContentWithExtractor(
            data: NotifyData,
            config: Config,
            extractor: TextParamTransformer.NameExtractor,
            groupExtractor: TextParamTransformer.GroupExtractor,
            userPhotoExtractor: TextParamTransformer.PhotoExtractor,
            displayNameFormatter: TextParamTransformer.DispNameFormatter,
            appNameExtractor: TextParamTransformer.AppNameExtractor
    ): DisplayContent {
        // config.isShowOnGcm decides whether an APNS-specific text code may be used;
        // genMessageText sets it to true.
        val textCode = genStringKeyFromNotifyData(data, config.isShowOnGcm)
        // The transformer turns each notification parameter into display text using the given
        // extractors and formatter; getParams returns them in order as format arguments.
        val parser = TextParamTransformer(data, displayNameFormatter, extractor, groupExtractor, userPhotoExtractor, textCodeExtractor, appNameExtractor, config)
        val textParams = parser.getParams()

        // With isRemoveFirstUser the parameters go through Hack.firstToEmpty before formatting,
        // and the trimmed result goes through Hack.firstToUpperCase.
        return DisplayContent(if (data.isRemoveFirstUser) {
            Hack.firstToUpperCase(getStringResContent(textCode, *Hack.firstToEmpty(textParams)).trim())
        } else {
            getStringResContent(textCode, *textParams.toTypedArray())
        })
    }

    /**
     * Replaces every "chat." with "chat_" and every "notif." with "notif_" because Android
     * resource names cannot contain dots, so "notif.foo" is looked up as notif_foo. The ID comes
     * from the cache first and from getIdentifier otherwise.
     */
    private fun getStringResContent(textCode_: String, vararg args: Any): String {
        val textCode = textCode_.replace("chat.", "chat_").replace("notif.", "notif_")
        val cacheResId = strResCache.get(textCode)
        val resId: Int = cacheResId ?: run {
            var id = app.resources.getIdentifier(textCode, "string", app.packageName)
            if (id == 0) {
                logger.warn("String resource not found: $textCode")
                // This return leaves getStringResContent itself, not just the run block, so no
                // format call happens and nothing is cached for the missing code.
                return strNotifyNotFound
            }

            strResCache.put(textCode, id)
            id
        }

        // If the args do not fit the format, for example too few for its placeholders, formatting
        // throws, and the catch falls back to the raw resource text with its placeholders left in.
        return try {
            app.getString(resId, *args)
        } catch (e: Exception) {
            logger.warn("Get text string with error, textCode: $textCode, args: [${args.joinToString(",")}]")
            app.getString(resId)
        }
    }

    /**
     * Example: appCode "a" and textCode "b" give "a_sys_b"; with fromNotification and apnsTextCode
     * both true they give "a_sys_b_apns".
     */
    private fun genStringKeyFromNotifyData(data: NotifyData, fromNotification: Boolean): String {
        // System events use a separate textCode (with the APNS suffix) when shown as a push notification.
        var textCode = if (fromNotification && data.apnsTextCode) {
            "${data.textCode}${SUFFIX_APNS}"
        } else {
            data.textCode
        }

        // A text code that already holds the infix is returned as is, with its suffix if one was
        // added, which keeps the appCode prefix from being applied twice.
        if (textCode.contains(INFIX_SYS)) {
            return textCode
        }

        return "${data.appCode}${INFIX_SYS}${textCode}"
    }

    /**
     * Each call makes a new extractor bound to the given config, so its forceSync choice follows
     * that config.
     */
    private fun getGroupExtractor(config: Config): CMUtilsGroupNameLookupExtractor {
        return CMUtilsGroupNameLookupExtractor(config)
    }

    /**
     * Used only by genDisplayContentWithParams; the other entry points resolve names with the user
     * display-name extractor.
     */
    private fun getNameExtractor(config: Config): CMUtilsSenderTypeNameExtractor {
        return CMUtilsSenderTypeNameExtractor(config)
    }

    /**
     * The optional wid is carried into the extractor for user-name lookups; genMessageText omits
     * it.
     */
    private fun getUserNameExtractor(config: Config, wid: String? = null): CMUtilsUserDisplayNameLookupExtractor {
        return CMUtilsUserDisplayNameLookupExtractor(config, wid)
    }

    /**
     * forceSync selects the synchronous retriever call; otherwise the non-synchronous variant is
     * used.
     */
    internal fun obtainGroupName(config: Config, tid: String): String {
        return if (config.forceSync) {
            DisplayNameRetriever.syncObtainGroupName(tid)
        } else {
            DisplayNameRetriever.obtainGroupName(tid)
        }
    }

    /**
     * Same forceSync switch as obtainGroupName, applied to user names within a did.
     */
    internal fun obtainUserDisplayName(config: Config, userOid: Long, did: String): String {
        return if (config.forceSync) {
            DisplayNameRetriever.syncObtainUserDisplayName(userOid, did)
        } else {
            DisplayNameRetriever.obtainUserDisplayName(userOid, did, "A1164")
        }
    }

    /**
     * The two retriever calls take did and wid in opposite positions, so keep each argument order
     * as it stands when editing.
     */
    internal fun obtainDisplayName(config: Config, userOid: Long, tid: String, did: String, wid: String? = null): String {
        return if (config.forceSync) {
            DisplayNameRetriever.syncObtainDisplayName(tid, userOid, wid, did)
        } else {
            DisplayNameRetriever.obtainDisplayName(tid, userOid, did, wid)
        }
    }

    /**
     * True for the two group events in isDisplayGroup or when the data is flagged for the account
     * or for a buddy.
     */
    internal fun NotifyData.isDisplayBuddy(): Boolean {
        return isDisplayGroup() || isForAccount || isForBuddy
    }

    private fun NotifyData.isDisplayGroup(): Boolean {
        return eventId == 2951 || eventId == 2950
    }

    /**
     * The floating chat room passes the wrapper's prebuilt notify message and event ID, so
     * notification messages can reuse text already generated.
     */
    fun genMessageTextForChatRoomFloating(wrapper: ChatMessageWrapper): String? {
        return genMessageText(wrapper.senderDisplayName, wrapper.cm, wrapper.notifyData?.eventId, wrapper.notifyMessage)
    }

    /**
     * The chat list uses the room's last message with the room info's sender name, event ID and
     * prebuilt notify message.
     */
    fun genMessageTextForChatList(roomInfo: RoomInfo): String? {
        return genMessageText(roomInfo.senderName, roomInfo.room.lastMessage, roomInfo.eventId, roomInfo.notifyMsg)
    }

    /**
     * Generate chat message text based on chat message content(text/photo/location).
     *
     * @param displayName Chat message's sender's display name
     */
    fun genMessageTextForNotification(displayName: String, cm: ChatMessage): String? {
        // With no event ID or prebuilt text, notification-type messages are always regenerated
        // from notifyData or the JSON.
        return genMessageText(displayName, cm, null, null)
    }

    /**
     * builtNotifyMsg survives only for the two notification types; every other type overwrites it,
     * and unlisted types return null.
     */
    fun genMessageText(displayName: String, cm: ChatMessage, eventId: Int?, builtNotifyMsg: String?): String? {
        var notifyMsg: String? = builtNotifyMsg
        when (cm.type) {
            ChatMessageType.PlainText, ChatMessageType.PreviewUrlText -> {
                notifyMsg = MentionUtils.parserMentionStringForChatListView(app, "$displayName: ${cm.message}", cm.tid).toString()
            }
            ChatMessageType.Photo -> {
                notifyMsg = "$displayName: ${app.getString(R.string.bdd_760m_1_msg_photoSent)}"
            }
            ChatMessageType.Location -> {
                notifyMsg = app.getString(R.string.bdd_761m_1_chatMsg_sharedLocation, displayName)
            }
            ChatMessageType.AudioFile -> {
                notifyMsg = app.getString(R.string.bdd_761m_1_chatMsg_sentAudio, displayName)
            }
            ChatMessageType.VideoFile -> {
                notifyMsg = app.getString(R.string.bdd_761m_1_chatMsg_sentVideo, displayName)
            }
            ChatMessageType.Sticker -> {
                notifyMsg = app.getString(R.string.bdd_761m_1_chatMsg_sentSticker, displayName)
            }
            ChatMessageType.Recalled -> {
                notifyMsg = "$displayName: ${app.getString(R.string.bdd_760m_1_msg_recalledMsg)}"
            }
            ChatMessageType.AdminRecalled -> {
                notifyMsg = "$displayName: ${app.getString(R.string.bdd_761m_1_chatMsg_recalledMsgAdmin)}"
            }
            ChatMessageType.BuddyCall -> {
                // The call text depends on whether the account's own oid sent the message, as
                // resolved by genBuddyCallMessage.
                notifyMsg = "$displayName: ${genBuddyCallMessage(cm, cm.sentByMe(bam.userOid))}"
            }
            ChatMessageType.ConferenceStart -> {
                notifyMsg = "$displayName: ${ConferenceCallUtil.buildConferenceStartMessage(app)}"
            }
            ChatMessageType.ConferenceStop -> {
                notifyMsg = "$displayName: ${ConferenceCallUtil.buildConferenceStoppedMessage(app, cm)}"
            }
            ChatMessageType.ConferenceStopEvent -> {
                notifyMsg = ConferenceCallUtil.buildConferenceStoppedEventMessage(app, cm)
            }
            ChatMessageType.NotifServiceChatRoom, ChatMessageType.NotifChatRoom -> {
                // With an event ID and a prebuilt message, the listed event IDs get a "name: "
                // prefix and any other ID keeps the prebuilt text unchanged; otherwise the text is
                // regenerated.
                if (eventId != null && !notifyMsg.isNullOrBlank()) {
                    when (eventId) {
                        7700,
                        7709,
                        11500,
                        11601,
                        11653,
                        11900,
                        12800 -> notifyMsg = "$displayName: $notifyMsg"
                        else -> {}
                    }
                } else {
                    notifyMsg = if (cm.notifyData != null || !cm.notifJson.isNullOrBlank()) {
                        // isShowOnGcm true allows APNS-specific text codes and forceSync false
                        // uses the non-synchronous name lookups; unlike getSysNotifyUserOid, a
                        // freshly parsed NotifyData is not stored back on the message.
                        val config = TextParamTransformer.ConfigBuilder().setIsShowOnGcm(true).setForceSync(false).createConfig()
                        val data = cm.notifyData ?: NotifyData.fromJsonString(cm.notifJson)
                        genDisplayContent(data, config, getUserNameExtractor(config)).content
                    } else {
                        null
                    }
                }
            }
            else ->
                notifyMsg = null
        }

        return notifyMsg
    }

    /**
     * Preview text for the message being replied to: location text uses style2 in the replying
     * view and style1 otherwise. NotifChatRoom and other unlisted types log an error and give an
     * empty string.
     */
    fun genMessageTextForRepliedMsg(context: Context, wrapper: ChatMessageWrapper, tid: String, isReplyingView: Boolean): CharSequence? {
        return when (wrapper.cm.type) {
            ChatMessageType.PlainText, ChatMessageType.PreviewUrlText -> MentionUtils.parserMentionStringForTextView(context, wrapper.message, tid).toString()
            ChatMessageType.Photo, ChatMessageType.VideoFile -> context.getString(R.string.bdd_761m_1_txt_media)
            ChatMessageType.Location -> {
                val mapPickerResult = MapPickerResult(wrapper.cm.geoLocation)
                if (isReplyingView) mapPickerResult.style2String else mapPickerResult.style1String
            }
            // A message without an audio file is shown with a length of 0.
            ChatMessageType.AudioFile -> context.getString(R.string.bdd_761m_1_txt_audio) + AudioMessagePlayer.calculateTimeString(wrapper.cm.audioFile?.length?.toLong() ?: 0)
            ChatMessageType.Sticker -> context.getString(R.string.bdd_761m_1_txt_sticker)
            ChatMessageType.NotifServiceChatRoom -> wrapper.notifyMessage
            else -> {
                logger.error("Unexpected message type: ${wrapper.cm.type}")
                ""
            }
        }
    }

    /**
     * Return notification content text with given resource string key.
     * Mainly simplify the string ID to value process.
     *
     * @param resKey Resource string key
     * @param resArgs This is for [String.format]
     */
    fun genContentTextForNotification(resKey: String, resArgs: Array<String>): String {
        logger.debug("genContentTextForNotification(), resKey: $resKey, resArgs: $resArgs")

        // Known keys build "name: text" or a name-formatted resource, and a missing resArgs[0]
        // becomes an empty name through getOrNull. Any other key is treated as a string resource
        // name with resArgs as format arguments; a key with no resource gives ID 0, and the
        // resulting failure is caught and turns into "".
        return try {
            when (resKey) {
                "RECEIVE_CONFERENCECALL_MESSAGE" -> {
                    // username: Start Conference Call
                    "${resArgs.getOrNull(0) ?: ""}: ${app.getString(R.string.bdd_system_common_chatMsg_startConfCall)}"
                }
                "RECEIVE_MISSING_AUDIO_CALL" -> {
                    // username: Missed Audio Call
                    "${resArgs.getOrNull(0) ?: ""}: ${app.getString(R.string.bdd_system_common_chatMsg_missedAudio)}"
                }
                "RECEIVE_IMAGE_MESSAGE" -> {
                    // username: Photo
                    "${resArgs.getOrNull(0) ?: ""}: ${app.getString(R.string.bdd_760m_1_msg_photoSent)}"
                }
                "RECEIVE_STICKER_MESSAGE" -> {
                    // username sent a sticker
                    app.getString(R.string.bdd_761m_1_chatMsg_sentSticker, resArgs.getOrNull(0) ?: "")
                }
                "RECEIVE_AUDIO_MESSAGE" -> {
                    // username sent an audio
                    app.getString(R.string.bdd_761m_1_chatMsg_sentAudio, resArgs.getOrNull(0) ?: "")
                }
                "RECEIVE_MISSING_VIDEO_CALL" -> {
                    // username: Missed Video Call
                    "${resArgs.getOrNull(0) ?: ""}: ${app.getString(R.string.bdd_system_common_chatMsg_missedVideo)}"
                }
                "RECEIVE_SHARE_LOCATION" -> {
                    // username shared his location
                    app.getString(R.string.bdd_761m_1_chatMsg_sharedLocation, resArgs.getOrNull(0) ?: "")
                }
                "RECEIVE_VIDEO_MESSAGE" -> {
                    // username sent a video
                    app.getString(R.string.bdd_761m_1_chatMsg_sentVideo, resArgs.getOrNull(0) ?: "")
                }
                else -> {
                    // getIdentifier gives 0 when no string resource has this name.
                    val resID = app.resources.getIdentifier(resKey, "string", app.packageName)
                    app.getString(resID, *resArgs)
                }
            }
        } catch (e: Exception) {
            logger.error("Generate notification's content text failed", e)
            ""
        }
    }

    /**
     * Unlike the content-text variant, these branches index resArgs[0] directly, so an empty array
     * throws and the catch returns "". Unknown keys are logged and return "" early.
     */
    fun genContentTitleForNotification(resKey: String, resArgs: Array<String>): String {
        logger.debug("genContentTitleForNotification(), resKey: $resKey, resArgs: ${resArgs.joinToString(separator = ",", prefix = "[", postfix = "]")}")

        return try {
            when (resKey) {
                "RECEIVE_BUDDY_SUBTITLE" -> {
                    app.getString(R.string.bdd_system_common_txt_buddyAndMe, resArgs[0])
                }
                "RECEIVE_GROUP_SUBTITLE" -> {
                    // A group name "Team" becomes "[Team]".
                    String.format("[%s]", resArgs[0])
                }
                "common_txt_myMoment" -> {
                    String.format("[%s]", app.getString(R.string.bdd_system_common_btn_myMoments))
                }
                "common_txt_buddyMoment" -> {
                    app.getString(R.string.bdd_system_common_txt_buddyMoment, resArgs[0])
                }
                else -> {
                    logger.error("Received an undetermined content title key: $resKey")
                    return ""
                }
            }
        } catch (e: Exception) {
            logger.error("Generate notification's content title failed", e)
            ""
        }
    }

    /**
     * A null or blank tid, or a blank group name from the non-synchronous lookup, gives an empty
     * title; otherwise the group name is wrapped as "[name]".
     */
    fun genContentTitleForNotification(tid: String?): String {
        logger.debug("genContentTitleForNotification(), tid: $tid")
        if (tid.isNullOrBlank()) {
            return ""
        }

        val groupName = DisplayNameRetriever.obtainGroupName(tid)
        return if (groupName.isNotNullOrBlank()) String.format("[%s]", groupName) else ""
    }

    /**
     * Maps the call's result and its direction to text: error and connecting give canceled;
     * noAnswer gives noAnswer for the caller and missed for the callee; callerHangup gives
     * canceled or missed; busy gives busy or missed; calleeHangup gives busy or canceled;
     * connected gives the call time. The missed text is the audio one only for audio calls and the
     * video one for every other type.
     */
    fun genBuddyCallMessage(cm: ChatMessage, isSentByMe: Boolean): String {
        val tempCall = cm.callInfo
        // All candidate strings are loaded up front on every call, even though only one is
        // returned.
        val canceled = app.getString(R.string.bdd_system_common_chatMsg_callCanceled)
        val missed = if (tempCall.type === CallInfo.Type.Audio) app.getString(R.string.bdd_system_common_chatMsg_missedAudio) else app.getString(R.string.bdd_system_common_chatMsg_missedVideo)
        val busy = app.getString(R.string.bdd_system_common_chatMsg_busy)
        val noAnswer = app.getString(R.string.bdd_system_common_chatMsg_noAnswer)
        return when (tempCall.result) {
            CallInfo.Result.error -> {
                canceled
            }
            CallInfo.Result.noAnswer -> {
                if (isSentByMe) noAnswer else missed
            }
            CallInfo.Result.callerHangup -> {
                if (isSentByMe) canceled else missed
            }
            CallInfo.Result.busy -> {
                if (isSentByMe) busy else missed
            }
            CallInfo.Result.calleeHangup -> {
                if (isSentByMe) busy else canceled
            }
            CallInfo.Result.connected -> {
                "${app.getString(R.string.bdd_system_common_chatMsg_callTime)} ${Utils.formatTimeSpent(cm.callInfo.duration)}"
            }
            CallInfo.Result.connecting -> {
                canceled
            }
            else -> {
                // Results not listed above fall back to the call action; an unrecognized action
                // gives an empty string.
                when (tempCall.action) {
                    CallInfo.Action.NobodyAnswer -> {
                        if (isSentByMe) noAnswer else missed
                    }
                    CallInfo.Action.Cancel -> {
                        // If the current account ended the call it reads as canceled; otherwise
                        // the caller sees busy and the callee sees missed.
                        if (bam.uid == tempCall.terminatorUid) canceled else if (isSentByMe)  busy else missed
                    }
                    CallInfo.Action.Terminate -> {
                        "${app.getString(R.string.bdd_system_common_chatMsg_callTime)} ${Utils.formatTimeSpent(cm.callInfo.duration)}"
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
    }

    /**
     * The play overlay is shown only for video messages, and the icon view shows a per-type
     * thumbnail or icon and is hidden for unlisted types. A location message without coordinates
     * hides the icon and returns early.
     */
    fun setupRepliedMediaViews(context: Context, wrapper: ChatMessageWrapper, iv_replyTypeIcon: ImageView, iv_replyTypeIconPlay: View) {
        iv_replyTypeIconPlay.visibility = if (wrapper.cm.type == ChatMessageType.VideoFile) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (wrapper.cm.type == ChatMessageType.Photo) {
            iv_replyTypeIcon.visibility = View.VISIBLE
            val repliedMsg = wrapper.cm
            // Prefers the small image URL, then the full URL, and loads an empty URL when neither
            // is present.
            val url = repliedMsg.image?.smallUrl.toNullOrString() ?: repliedMsg.image?.url.toNullOrString() ?: ""
            iv_replyTypeIcon.loadPhoto(url)
        } else if (wrapper.cm.type == ChatMessageType.Location) {
            val location = wrapper.cm.geoLocation
            if (location == null) {
                iv_replyTypeIcon.visibility = View.GONE
                return
            }
            iv_replyTypeIcon.visibility = View.VISIBLE
            LocationServiceProvider.setupStaticMapView(context, iv_replyTypeIcon, location.lat, location.lng, null, null)
        } else if (wrapper.cm.type == ChatMessageType.AudioFile) {
            iv_replyTypeIcon.visibility = View.VISIBLE
            iv_replyTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_replied_audio))
        } else if (wrapper.cm.type == ChatMessageType.VideoFile) {
            iv_replyTypeIcon.visibility = View.VISIBLE
            val url = wrapper.cm.videoFile?.imageUrl?.toString() ?: ""
            iv_replyTypeIcon.loadPhoto(url)
        } else if (wrapper.cm.type == ChatMessageType.Sticker) {
            iv_replyTypeIcon.visibility = View.VISIBLE
            BDDImageLoader.loadStaticPhoto(iv_replyTypeIcon, wrapper.cm.sticker.url ?: "")
        } else if (wrapper.cm.type == ChatMessageType.NotifServiceChatRoom) {
            iv_replyTypeIcon.visibility = View.VISIBLE
            val acte = AppServiceUtil.appCodeToEnum(wrapper.notifyData?.appCode)
            // An app code that does not map to an enum falls back to resource ID 0.
            iv_replyTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, acte?.let { UiUtils.getSvcItemRepliedMsgResourceId(it) } ?: 0))
        } else {
            iv_replyTypeIcon.visibility = View.GONE
        }
    }

    /**
     * Check if ChatMessage's timestamp is in the removable time limit range.
     *
     * @param cm The target object to check
     * @return True means in the allowed range, False means out of limit
     */
    fun isInRecallTimeLimit(cm: ChatMessage): Boolean {
        // The range is inclusive at both ends: timestamp 1000 with a 120000 ms limit accepts
        // server times from 1000 to 121000. A server time earlier than the message timestamp also
        // gives false.
        val messageTimeStamp: Long = cm.timestamp
        val timejudge = messageTimeStamp..messageTimeStamp + setting.getTimeLimitMilliSecs(TimeLimitType.RecallTimeLimit)
        return timejudge.contains(SkyMessagingManager.getInstance().calculateServerTime())
    }

    /**
     * Sort chat rooms, taking the room opened from a notification and the current domain into account.
     */
    fun sortChatRoomOpeningFromNotification(chatRoomList: Collection<ChatRoom>): List<ChatRoom> {
        with(setting) {
            val tidOpeningFromNotification = tidOpeningFromNotification
            // The domain is taken only when the room opened from a notification is in the given
            // list; otherwise it stays null.
            val didOpeningFromNotification = if (tidOpeningFromNotification != null) {
                chatRoomList.find { it.tid == tidOpeningFromNotification }?.domainId
            } else {
                null
            }
            val currentDid = currentDomainIdEvenNotOnMainThread

            val sortedList = chatRoomList
                    .sortedWith(CMUtilsChatRoomNewestMessageFirstComparator<ChatRoom>())
                    .sortedWith(CMUtilsChatRoomNotificationPriorityComparator<ChatRoom>(tidOpeningFromNotification, didOpeningFromNotification, currentDid))
            // Logs the inputs that drove the ordering together with each room rendered through
            // CMUtilsChatRoomLogStringMapper.
            logger.debug("ChatRoom sorted result, tidFromNotif: $tidOpeningFromNotification, didFromNotif: $didOpeningFromNotification, currentDid: $currentDid, result: ${sortedList.joinToString(separator = ",", prefix = "[", postfix = "]", transform = CMUtilsChatRoomLogStringMapper)}")
            return sortedList
        }
    }

    /**
     * Builds a new extractor per call that resolves an app code to its name through
     * DisplayNameRetriever.
     */
    private fun getAppNameExtractor() = TextParamTransformer.AppNameExtractor {
        DisplayNameRetriever.obtainAppNameFromAppCode(it)
    }

    /**
     * Used by genStringKeyFromNotifyData to join the appCode and textCode and to detect codes that
     * already carry the prefix; textCodeExtractor builds its keys with "_system_" instead.
     */
    private const val INFIX_SYS = "_sys_"
    /**
     * Appended only when the text is shown as a push notification and the data sets apnsTextCode.
     */
    private const val SUFFIX_APNS = "_apns"
}
