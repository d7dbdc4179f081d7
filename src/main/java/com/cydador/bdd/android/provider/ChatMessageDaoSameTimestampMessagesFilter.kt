package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.j256.ormlite.stmt.Where

/**
 * The visible messages of the room sent at exactly this time, but the excluded one.
 */
class ChatMessageDaoSameTimestampMessagesFilter(private val roomId: String, private val timestamp: Long, private val idExclude: String?) :
        (MutableList<Where<ChatMessage, String>>, Where<ChatMessage, String>) -> Unit {

    override fun invoke(conditions: MutableList<Where<ChatMessage, String>>, where: Where<ChatMessage, String>) {
        with(ChatMessageDao) {
            conditions.validMessageCondition(where, roomId)
        }
        conditions.add(where.eq(ChatMessage.TIMESTAMP, timestamp))
        if (idExclude != null) {
            conditions.add(where.ne(ChatMessage._ID, idExclude))
        }
    }
}
