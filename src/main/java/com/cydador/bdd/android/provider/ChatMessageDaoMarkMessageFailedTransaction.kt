/*
 * Looks a message up by id and passes it to ChatMessageDao.updateFailState; a missing id is logged
 * at debug level and returns null.
 */
package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage

class ChatMessageDaoMarkMessageFailedTransaction(private val cmId: String) : () -> ChatMessage? {
    override fun invoke(): ChatMessage? {
        val cm = ChatMessageDao.queryForId(cmId)
        if (cm == null) {
            ChatMessageDao.logger.debug("updateFailState(), message is not found, id: " + cmId)
            return null
        }
        ChatMessageDao.updateFailState(cm)
        return cm
    }
}
