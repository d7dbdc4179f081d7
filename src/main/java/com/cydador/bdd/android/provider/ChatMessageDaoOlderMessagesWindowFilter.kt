package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.Where

/**
 * Up to windowSize visible messages of the room sent before baseTime, newest first. A negative
 * baseTime means no bound, i.e. the newest messages.
 */
class ChatMessageDaoOlderMessagesWindowFilter(private val roomId: String, private val baseTime: Long,
                                                     private val queryBuilder: QueryBuilder<ChatMessage, String>, private val windowSize: Int) :
        (MutableList<Where<ChatMessage, String>>, Where<ChatMessage, String>) -> Unit {

    override fun invoke(conditions: MutableList<Where<ChatMessage, String>>, where: Where<ChatMessage, String>) {
        with(ChatMessageDao) {
            conditions.validMessageCondition(where, roomId)
        }
        if (baseTime >= 0) {
            conditions.add(where.lt(ChatMessage.TIMESTAMP, baseTime))
        }
        queryBuilder.orderBy(ChatMessage.TIMESTAMP, false)
        queryBuilder.limit(windowSize.toLong())
    }
}
