package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.j256.ormlite.stmt.Where

/**
 * The delivered photo messages of the room.
 */
class ChatMessageDaoRoomPhotoMessagesFilter(private val roomId: String) :
        (MutableList<Where<ChatMessage, String>>, Where<ChatMessage, String>) -> Unit {

    override fun invoke(conditions: MutableList<Where<ChatMessage, String>>, where: Where<ChatMessage, String>) {
        with(ChatMessageDao) {
            conditions.validMessageCondition(where, roomId, false)
        }
        conditions.add(where.eq(ChatMessage.TYPE, ChatMessageType.Photo))
    }
}
