/*
 * Turns ConferenceStart messages whose ids are map keys into ConferenceStop messages and saves
 * them in one batch. Each map value is an end time, and the stored duration is end minus the
 * message timestamp: start 1000 and end 61000 give 60000.
 */
package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType

class ChatMessageDaoMarkConferencesStoppedTransaction(private val dataMap: Map<String, Long>) : () -> List<ChatMessage> {
    override fun invoke(): List<ChatMessage> {
        val messages = ChatMessageDao.rawDao.queryBuilder().where().eq("type", ChatMessageType.ConferenceStart).and().`in`("_id", dataMap.keys).query()

        messages.forEach { cm ->
            cm.type = ChatMessageType.ConferenceStop
            val startTime = cm.timestamp
            val endTime = dataMap[cm.id] ?: startTime
            // the conference duration is kept as text in notifJson
            cm.notifJson = (endTime - startTime).toString()
        }

        ChatMessageDao.batchCreateOrUpdate(messages)

        return messages
    }
}
