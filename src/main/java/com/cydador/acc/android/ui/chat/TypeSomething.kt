/*
 * On each call, decides whether the user is still typing in the open chat room using timestamps
 * shared in TypingStateManager, where -1 means unset, and throttles outgoing typing stanzas to at
 * most one per send interval.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.acc.android.data.chat.Room
import com.cydador.acc.android.service.SkyMessagingManager
import com.cydador.acc.android.service.SkyMessagingManagerProxy

/**
 * Updates the local typing state for [room] and sends a typing stanza when it is due
 */
internal fun typeSomething(room: Room) {
    with(TypingStateManager) {
        val isLoaded = TypingStateManager.isChatting

        // Any room other than the one currently chatting leaves all typing state untouched.
        if (isLoaded && genChattingRoomId(room) == genChattingRoomId) {
            val currentTime = SkyMessagingManager.getInstance().calculateServerTime()
            var isInTypingMode = false
            // A room with no recorded message gives -1, so the gap below becomes typingStartTime +
            // 1.
            val lastMsgTime = lastMsgTimeMap[room.id] ?: -1L

            if (typingStartTime == -1L) {
                logger.debug("Start typing")
                typingStartTime = currentTime
            }

            // Typing counts only if it began soon after the room's last message: a message at 1000
            // and a start at 5000 give 4000, which must be below the start interval.
            if (typingStartTime - lastMsgTime < getStartTypingModeInterval) {
                logger.debug("Last message is in time, diff: ${(typingStartTime - lastMsgTime)}")

                // The first input (-1) or one within the stop interval of the previous input keeps
                // typing mode, and a longer pause falls through to the reset.
                if (lastTypingTime == -1L || currentTime - lastTypingTime < getStopTypingModeInterval) {
                    logger.debug("Last typed time is not out of date, last: $lastTypingTime, diff: ${(currentTime - lastTypingTime)}")
                    lastTypingTime = currentTime
                    isInTypingMode = true
                }
            }

            if (isInTypingMode) {
                if (currentTime > typingStanzaSendThreshold) {
                    logger.debug("Send typing stanza")
                    SkyMessagingManagerProxy.sendTyping(room.id)
                    typingStanzaSendThreshold = currentTime + typingSendInterval
                } else {
                    logger.debug("Sending typing is in delay: ${(typingStanzaSendThreshold - currentTime)}")
                }
            } else {
                logger.debug("Clear typing flags")
                // Resetting both to -1 makes the next call start a fresh typing run.
                typingStartTime = -1
                lastTypingTime = -1
            }
        }
    }
}
