package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.j256.ormlite.stmt.Where

/**
 * Unread messages, limited to the given rooms when a list is passed.
 */
class ChatMessageDaoUnreadInRoomsFilter(private val roomIds: List<String>?) :
        (MutableList<Where<ChatMessage, String>>, Where<ChatMessage, String>) -> Unit {

    override fun invoke(conditions: MutableList<Where<ChatMessage, String>>, where: Where<ChatMessage, String>) {
        with(ChatMessageDao) {
            conditions.isUnreadMessage(where)
        }
        if (roomIds != null) {
            conditions.add(where.`in`(ChatMessage.ROOM_ID, roomIds))
        }
    }
}
