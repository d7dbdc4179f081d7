package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.j256.ormlite.stmt.Where

/**
 * Visible messages of the room sent before, or after, baseTime.
 */
class ChatMessageDaoRoomMessagesBeforeOrAfterFilter(private val roomId: String, private val lessThanBase: Boolean, private val baseTime: Long) :
        (MutableList<Where<ChatMessage, String>>, Where<ChatMessage, String>) -> Unit {

    override fun invoke(conditions: MutableList<Where<ChatMessage, String>>, where: Where<ChatMessage, String>) {
        with(ChatMessageDao) {
            conditions.validMessageCondition(where, roomId)
        }
        if (lessThanBase) {
            conditions.add(where.lt(ChatMessage.TIMESTAMP, baseTime))
        } else {
            conditions.add(where.gt(ChatMessage.TIMESTAMP, baseTime))
        }
    }
}
