/*
 * Orders chat rooms by last message time, newest first; rooms without a timestamp count as 0.
 */
package com.cydador.acc.android.service

public class CMUtilsChatRoomNewestMessageFirstComparator<T> : Comparator<T?> {
    override public fun compare(o: T?, o1: T?): Int {
        // The swapped arguments reverse the order: rooms at 200 and 100 give compareValues(100,
        // 200) < 0, so the 200 room leads.
        return compareValues(getLastMessageTimestamp(o1 as ChatRoom), getLastMessageTimestamp(o as ChatRoom))
    }

    private fun getLastMessageTimestamp(room: ChatRoom): Long? {
        return room.data.lastMessageTimestamp ?: 0L
    }
}
