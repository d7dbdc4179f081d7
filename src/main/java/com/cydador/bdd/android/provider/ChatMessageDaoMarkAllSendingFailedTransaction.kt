/*
 * Passes every message still Sending or Compressing to ChatMessageDao.updateFailState and returns
 * the queried list, so an empty list means nothing was pending.
 */
package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.DeliverStatus

object ChatMessageDaoMarkAllSendingFailedTransaction : () -> List<ChatMessage> {

    override fun invoke(): List<ChatMessage> {
        val messageList = ChatMessageDao.rawDao.queryBuilder().where().`in`("status", DeliverStatus.Sending, DeliverStatus.Compressing).query()
        for (message in messageList) {
            ChatMessageDao.updateFailState(message)
        }
        return messageList
    }
}
