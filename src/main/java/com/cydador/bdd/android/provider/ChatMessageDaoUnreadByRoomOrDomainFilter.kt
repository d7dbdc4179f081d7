package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.j256.ormlite.stmt.Where

/**
 * Unread messages of the room, or of the rooms of the domain, or of all rooms.
 */
class ChatMessageDaoUnreadByRoomOrDomainFilter(private val roomId: String?, private val did: String?) :
        (MutableList<Where<ChatMessage, String>>, Where<ChatMessage, String>) -> Unit {

    override fun invoke(conditions: MutableList<Where<ChatMessage, String>>, where: Where<ChatMessage, String>) {
        with(ChatMessageDao) {
            conditions.isUnreadMessage(where, roomId, did)
        }
    }
}
