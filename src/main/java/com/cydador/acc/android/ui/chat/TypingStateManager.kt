package com.cydador.acc.android.ui.chat

import android.content.Context
import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.service.SkyMessagingManagerProxy
import com.cydador.acc.android.service.StanzaWrapper
import com.cydador.bdd.android.util.DisplayNameRetriever
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.data.TimeLimitType
import com.ralvovo.ama.util.SkyMobileSetting
import com.ralvovo.ama.util.SkyMobileSetting_
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.threadUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.jivesoftware.smack.packet.Message
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Manager to control the typing state in chat page.
 */
object TypingStateManager {

    internal val logger: Logger by lazy { LoggerFactory.getLogger(TypingStateManager::class.java) }

    private val context: Context by lazy { CoreApplication_.getInstance() }
    internal val setting: SkyMobileSetting by lazy { SkyMobileSetting_.getInstance_(context) }

    private var timeoutTrackerJob: Job? = null
    private val triggeredBodyTypes = arrayOf(
        StanzaWrapper.BodyType.PlainText,
        StanzaWrapper.BodyType.Photo,
        StanzaWrapper.BodyType.Sticker,
        StanzaWrapper.BodyType.Location,
        StanzaWrapper.BodyType.AudioFile,
        StanzaWrapper.BodyType.VideoFile,
        StanzaWrapper.BodyType.BuddyCall
    )

    /**
     * The key is roomId, value is the last time of message received.
     */
    val lastMsgTimeMap: MutableMap<String, Long> = LinkedHashMap()

    /**
     * True if we are in a chat room, so others' typing behavior in that room is considered.
     */
    var isChatting: Boolean = false

    /**
     * The ID (uid or room ID) + domain ID that we care about
     */
    var genChattingRoomId: String? = null

    /**
     * The typing start time tracked by typing receivers.
     */
    var typingStartTime: Long = -1L

    /**
     * The last typing time from our own typing behavior.
     */
    var lastTypingTime: Long = -1L
    /**
     * The threshold time that can start tracking our own typing behavior to send typing stanza.
     */
    var typingStanzaSendThreshold: Long = -1L

    /**
     * The trigger reminding typing interval time, unit: ms.
     */
    internal val getStartTypingModeInterval by lazy {
        setting.getTimeLimitMilliSecs(TimeLimitType.TriggerRemindTypingInterval)
    }

    /**
     * The valid typing interval time, unit: ms.
     * It means this time diff since the last typing point after stop reminding typing mode.
     */
    internal val getStopTypingModeInterval by lazy {
        setting.getTimeLimitMilliSecs(TimeLimitType.ValidTypingInterval)
    }


    /**
     * Read once on first use; later changes to the setting take effect only after the process
     * restarts.
     */
    internal val typingSendInterval by lazy(TypingSendInterval)

    private val typingReceiveTimeout by lazy(TypingReceiveTimeout)

    var callback: OnTypingStateChanged? = null


    fun startChatting(room: Room) {
        synchronized(this) {
            // Biz chat rooms never turn on chatting, so typing state is not tracked for them.
            if (!room.isBizChatRoom) {
                isChatting = true
                genChattingRoomId = genChattingRoomId(room)
            }
        }
    }

    /**
     * Generates the ID with UID or Room ID and Domain ID with a "_".
     * If the [room] belongs to a group, then use Room ID, otherwise use Room UID.
     */
    internal fun genChattingRoomId(room: Room): String {
        val id: String
        // If the room belongs to a group, then use Room ID, otherwise use Room UID.
        id = if (room.belongsToGroup()) room.id else room.uid
        // For example, id "r1" with did "d2" gives "r1_d2".
        return genChattingRoomId(id, room.did)
    }

    private fun genChattingRoomId(uidOrRoomId: String, domainId: String): String {
        return "${uidOrRoomId}_$domainId"
    }

    /**
     * Resets every timestamp to -1 and cancels any pending timeout, so the next room starts from a
     * clean state.
     */
    fun stopChatting() {
        synchronized(this) {
            isChatting = false
            genChattingRoomId = null
            typingStartTime = -1L
            lastTypingTime = -1L
            typingStanzaSendThreshold = -1L
            stopTrackingTimeout()
        }
    }

    /**
     * Notify this wait state starts, and calculates whether we should
     * send out the typing stanza to others.
     */
    fun typeSomething(room: Room): Job = bgSilent {
        // Filter BizChatRoom.
        if (room.isBizChatRoom) {
            stopChatting()
            return@bgSilent
        }

        val now = System.currentTimeMillis()

        // Outside a chat room only the timestamps are refreshed, so that a later check measures
        // from this point.
        if (!isChatting) {
            // No start to show typing mode (via startTyping), just update typing time anyway.
            typingStartTime = now
            lastTypingTime = now
            return@bgSilent
        }

        val chattingId = genChattingRoomId
        // Timestamps still at their initial -1 start from this keystroke, unless the room changed.
        synchronized(this@TypingStateManager) {
            if (isChatting && genChattingRoomId == chattingId) {
                if (typingStartTime < 0) typingStartTime = now
                if (lastTypingTime < 0) lastTypingTime = now
                if (typingStanzaSendThreshold < 0) typingStanzaSendThreshold = now
            }
        }

        // Already show typing mode (via startTyping).
        // Moreover if satisfy the trigger reminding typing interval (typingStartTime ~ now):
        if (now - typingStartTime in 0..getStartTypingModeInterval &&
            // Ignore between these two typing points (now ~ lastTypingTime):
            now - lastTypingTime in 0..getStopTypingModeInterval &&
            // And already pass the last threshold point (now ~ typingStanzaSendThreshold):
            now - typingStanzaSendThreshold in 0 ..typingSendInterval
        ) {
            // We should tell others remind typing activity is activated.
            bgSilent {
                try {
                    SkyMessagingManagerProxy.sendTyping(room.id)
                    // The threshold moves forward only after a successful send, so a failed send
                    // does not hold back the next attempt.
                    synchronized(this@TypingStateManager) {
                        if (isChatting && genChattingRoomId == chattingId) {
                            typingStanzaSendThreshold = now + typingSendInterval
                        }
                    }
                } catch (t: Exception) {
                    logger.error(t.message, t)
                }
            }
        }

        // Updated after every keystroke, even when no stanza is sent, so the gap to lastTypingTime
        // stays short while typing continues.
        synchronized(this@TypingStateManager) {
            if (isChatting && genChattingRoomId == chattingId) {
                lastTypingTime = now
            }
        }
    }

    /**
     * Notify when receive "normal messages".
     */
    fun receiveNormalMessage(wrapperList: List<StanzaWrapper>) {
        // Only the newest server time per room is written; an older entry in the same batch cannot
        // overwrite a newer one. A room absent from the batch keeps its earlier value, and an
        // empty list changes nothing.
        wrapperList
            .filter { triggeredBodyTypes.contains(it.bodyType) }
            .map { it.roomId to it.serverTime }
            // From new to old
            .sortedByDescending { it.second }
            // distinct by room ID
            .distinctBy { it.first }
            .forEach { lastMsgTimeMap[it.first] = it.second }
    }

    /**
     * Notify when receive a typing stanza.
     */
    fun receiveTyping(wrapper: StanzaWrapper) {
        if (!isChatting) {
            // We only care others' state information when we are in specific room.
            return
        }

        val domainId = wrapper.domainId
        val tempId: String
        val isGroupChat: Boolean
        val fromUid = wrapper.fromUid

        when (wrapper.messageStanzaType) {
            Message.Type.groupchat -> {
                tempId = genChattingRoomId(wrapper.roomId, domainId)
                isGroupChat = true
            }
            Message.Type.chat -> {
                tempId = genChattingRoomId(fromUid, domainId)
                isGroupChat = false
            }
            else -> {
                // Only groupchat and chat stanzas are mapped to a room key; any other type is
                // logged and dropped.
                logger.error("Type not supported: ${wrapper.messageStanzaType}")
                return
            }
        }

        // Direct chats are keyed by the sender's uid and group chats by the room id, matching how
        // genChattingRoomId(room) builds the key for the open room.
        if (tempId != genChattingRoomId) {
            // Other room's typing so we don't care about this.
            return
        }

        // The display name lookup runs off the calling thread, so the room may change before it
        // runs; that is why the check is repeated inside.
        bgSilent {
            // Double check it in case the state has been clear because switching room,
            // that is other room's typing, so we don't care about this.
            if (!isChatting || tempId != genChattingRoomId) return@bgSilent

            val displayName = if (isGroupChat) {
                DisplayNameRetriever.obtainDisplayName(wrapper.roomId, fromUid, domainId)
            } else {
                DisplayNameRetriever.obtainUserDisplayName(fromUid, domainId, "A1168")
            }

            threadUI {
                callback?.onSomeoneTyping(displayName)
            }
            trackShowTypingTimeout()
        }
    }

    private fun trackShowTypingTimeout() {
        // Each typing stanza received restarts the timeout, so the timeout callback fires only
        // after typingReceiveTimeout ms pass with no further typing from the current room.
        stopTrackingTimeout()
        timeoutTrackerJob = bgSilent {
            // Cancelling the job makes this delay throw, so a cancelled tracker never reaches the
            // timeout callback; the isActive check is a second guard for the same case.
            delay(typingReceiveTimeout)
            if (isActive) {
                threadUI {
                    callback?.onShowTypingTimeout()
                }
            }
        }
    }

    private fun stopTrackingTimeout() {
        timeoutTrackerJob?.cancel()
    }

}
