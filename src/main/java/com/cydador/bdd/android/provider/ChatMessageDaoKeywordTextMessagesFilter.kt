/*
 * Fills the condition list for a keyword search. ChatMessageDao's room conditions and
 * valid-message conditions come first, then a type limit to PlainText and PreviewUrlText, then a
 * LIKE match on the message text.
 */
package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType
import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.stmt.Where

/**
 * Delivered text messages containing the keyword, in the rooms of the tenant or else of the
 * domain.
 */
class ChatMessageDaoKeywordTextMessagesFilter(private val tid: String?, private val did: String?, private val keyword: String) :
        (MutableList<Where<ChatMessage, String>>, Where<ChatMessage, String>) -> Unit {

    override fun invoke(conditions: MutableList<Where<ChatMessage, String>>, where: Where<ChatMessage, String>) {
        with(ChatMessageDao) {
            conditions.inRoom(where, did, tid)
            conditions.validMessageCondition(where, null, false)
        }
        conditions.add(where.`in`(ChatMessage.TYPE, ChatMessageType.PlainText, ChatMessageType.PreviewUrlText))
        // Wrapping the keyword in % gives a substring match, so cat matches concatenate. SelectArg
        // binds the pattern as a parameter instead of splicing it into the SQL.
        conditions.add(where.like(ChatMessage.MESSAGE, SelectArg("%$keyword%")))
    }
}
