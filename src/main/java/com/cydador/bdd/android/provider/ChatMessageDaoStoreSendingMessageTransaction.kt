package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage

/**
 * Stores a message that is about to be sent and makes it the room's last message. A message whose
 * id is already stored is left as it is and null is returned.
 */
class ChatMessageDaoStoreSendingMessageTransaction(private val cm: ChatMessage) : () -> ChatMessage? {
    override fun invoke(): ChatMessage? {
        if (ChatMessageDao.rawDao.idExists(cm.id)) {
            ChatMessageDao.logger.debug("createNewSendingMessage(), message exists already, id: " + cm.id)
            return null
        }
        ChatMessageDao.rawDao.create(cm)
        RoomDao.updateLastMessageIdIfNewer(cm.roomId, cm)
        return cm
    }
}
