package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.Where

/**
 * Up to windowSize visible messages of the room sent after baseTime, oldest first.
 */
class ChatMessageDaoNewerMessagesWindowFilter(private val roomId: String, private val baseTime: Long,
                                                     private val queryBuilder: QueryBuilder<ChatMessage, String>, private val windowSize: Int) :
        (MutableList<Where<ChatMessage, String>>, Where<ChatMessage, String>) -> Unit {

    override fun invoke(conditions: MutableList<Where<ChatMessage, String>>, where: Where<ChatMessage, String>) {
        with(ChatMessageDao) {
            conditions.validMessageCondition(where, roomId)
        }
        conditions.add(where.gt(ChatMessage.TIMESTAMP, baseTime))
        queryBuilder.orderBy(ChatMessage.TIMESTAMP, true)
        queryBuilder.limit(windowSize.toLong())
    }
}
