package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.DeliverStatus

/**
 * Stores a message that could not be sent at all as failed, and makes it the room's last message.
 */
class ChatMessageDaoStoreFailedMessageTransaction(private val cm: ChatMessage) : () -> ChatMessage {
    override fun invoke(): ChatMessage {
        cm.status = DeliverStatus.Fail
        if (cm.sendingTimestamp == 0L) {
            cm.sendingTimestamp = System.currentTimeMillis()
        }
        ChatMessageDao.rawDao.createOrUpdate(cm)
        RoomDao.updateLastMessageIdIfNewer(cm.roomId, cm)
        return cm
    }
}
