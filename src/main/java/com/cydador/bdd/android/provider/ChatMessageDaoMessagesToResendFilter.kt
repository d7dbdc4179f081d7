package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.DeliverStatus
import com.j256.ormlite.stmt.Where
import com.ralvovo.ama.util.isNotNullOrBlank

/**
 * Messages still waiting to be sent or sent again, in one room or in all rooms.
 */
class ChatMessageDaoMessagesToResendFilter(private val roomId: String?) :
        (MutableList<Where<ChatMessage, String>>, Where<ChatMessage, String>) -> Unit {

    override fun invoke(conditions: MutableList<Where<ChatMessage, String>>, where: Where<ChatMessage, String>) {
        if (roomId.isNotNullOrBlank()) {
            conditions.add(where.eq(ChatMessage.ROOM_ID, roomId))
        }
        conditions.add(where.eq(ChatMessage.MARK_DELETE, false))
        conditions.add(where.`in`(ChatMessage.STATUS, DeliverStatus.Sending, DeliverStatus.Fail))
    }
}
