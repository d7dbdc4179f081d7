package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage

/**
 * Stores the new messages of a batch of stanzas: the bundle is first checked against the stored
 * messages and rooms, then the rest is inserted and each room gets its last message, unread count
 * and UTID moved on. Returns the messages inserted.
 */
class ChatMessageDaoPersistNewMessagesTransaction(private val bundle: ChatMessageDao.NewMessageBundle) : () -> List<ChatMessage>? {
    override fun invoke(): List<ChatMessage>? {
        with(ChatMessageDao) {
            bundle.fixBundleState(bam.userOid)

            for (cm in bundle.cmToInsert) {
                rawDao.createOrUpdate(cm)
            }

            for ((roomId, messages) in bundle.roomCmMap) {
                val newest = messages.maxByOrNull { it.timestamp } ?: continue
                RoomDao.updateLastMessageIdIfNewer(roomId, newest)
                if (messages.any { it.isUnreadMessage() }) {
                    RoomDao.updateUnreadCount(roomId)
                }
            }
        }

        RoomDao.batchUpdateUTID(bundle.utidMap)
        return bundle.cmToInsert
    }
}
