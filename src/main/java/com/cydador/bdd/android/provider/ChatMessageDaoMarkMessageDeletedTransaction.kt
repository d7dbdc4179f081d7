package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.service.SkyMessagingManagerProxy

/**
 * Marks one message deleted, and tells the user's other devices when asked to; a missing id
 * returns null.
 */
class ChatMessageDaoMarkMessageDeletedTransaction(private val msgId: String, private val multiDeviceSync: Boolean) : () -> ChatMessage? {
    override fun invoke(): ChatMessage? {
        val cm = ChatMessageDao.queryForId(msgId) ?: return null
        val wasUnread = with(ChatMessageDao) { cm.isUnreadMessage() }
        cm.delete = true
        ChatMessageDao.update(cm)

        if (wasUnread) {
            RoomDao.updateUnreadCount(cm.roomId)
        }
        if (multiDeviceSync) {
            SkyMessagingManagerProxy.sendSyncMessageDeletion(cm.roomId, cm.id)
        }
        return cm
    }
}
