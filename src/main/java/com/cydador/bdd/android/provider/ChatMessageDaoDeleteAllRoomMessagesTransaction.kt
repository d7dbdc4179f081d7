package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage

/**
 * Deletes every message of the room; returns how many rows went.
 */
class ChatMessageDaoDeleteAllRoomMessagesTransaction(private val roomId: String) : () -> Int {
    override fun invoke(): Int {
        val builder = ChatMessageDao.rawDao.deleteBuilder()
        builder.where().eq(ChatMessage.ROOM_ID, roomId)
        return builder.delete()
    }
}
