/*
 * Orders ChatMessageWrapper items by ascending wrapper.cm.timestamp; compareValues sorts a null
 * first.
 */
package com.cydador.acc.android.ui.chat

import kotlin.comparisons.compareValues

//Sort by timestamp
class ChatRoomContextMenuManagerMessageTimestampComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as ChatMessageWrapper).cm.timestamp, (o2 as ChatMessageWrapper).cm.timestamp)
    }
}
