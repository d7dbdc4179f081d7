/*
 * Orders chat rooms for notification handling by rank, lowest first: 0 for the notification's
 * chat, 1 for its domain, 2 for the current domain, 3 otherwise.
 */
package com.cydador.acc.android.service

public class CMUtilsChatRoomNotificationPriorityComparator<T>(private val tidFromNotification: String?, private val didFromNotification: String?, private val currentDid: String?)
    : Comparator<T?> {
    /**
     * 1. tid from notification
     * 2. did from notification
     * 3. current did
     * 4. others
     */
    override public fun compare(o: T?, o1: T?): Int {
        return compareValues(getOrder(o as ChatRoom), getOrder(o1 as ChatRoom))
    }

    /**
     * The first matching case wins, and a null reference value never matches; e.g. a room in the
     * current domain whose tid matches ranks 0.
     */
    private fun getOrder(room: ChatRoom): Int {
        return when {
            ({ tidFromNotification != null && room.tid == tidFromNotification })() -> 0
            ({ didFromNotification != null && room.domainId == didFromNotification })() -> 1
            ({ currentDid != null && room.domainId == currentDid })() -> 2
            else -> 3
        }
    }
}
