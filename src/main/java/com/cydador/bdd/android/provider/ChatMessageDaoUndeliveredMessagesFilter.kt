package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.cydador.acc.android.data.chat.DeliverStatus
import com.j256.ormlite.stmt.Where

/**
 * Messages of the room that have not reached the server yet: compressing, sending, failed or
 * cancelled.
 */
class ChatMessageDaoUndeliveredMessagesFilter(private val roomId: String, private val userVisible: Boolean) :
        (MutableList<Where<ChatMessage, String>>, Where<ChatMessage, String>) -> Unit {

    override fun invoke(conditions: MutableList<Where<ChatMessage, String>>, where: Where<ChatMessage, String>) {
        conditions.add(where.eq(ChatMessage.ROOM_ID, roomId))
        conditions.add(where.eq(ChatMessage.MARK_DELETE, false))
        if (userVisible) {
            conditions.add(where.`in`(ChatMessage.TYPE, *ChatMessageType.VISIBLE_TYPES))
        }
        conditions.add(where.`in`(ChatMessage.STATUS, DeliverStatus.Compressing, DeliverStatus.Sending, DeliverStatus.Fail, DeliverStatus.Cancel))
    }
}
