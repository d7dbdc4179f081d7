package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.j256.ormlite.stmt.Where

/**
 * Messages with one of the ids, limited to the given types when a non-empty list is passed.
 */
class ChatMessageDaoIdsAndTypesFilter(private val msgIds: List<String>, private val types: List<ChatMessageType>?) :
        (MutableList<Where<ChatMessage, String>>, Where<ChatMessage, String>) -> Unit {

    override fun invoke(conditions: MutableList<Where<ChatMessage, String>>, where: Where<ChatMessage, String>) {
        conditions.add(where.`in`(ChatMessage._ID, msgIds))
        if (!types.isNullOrEmpty()) {
            conditions.add(where.`in`(ChatMessage.TYPE, types))
        }
    }
}
