package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage

/**
 * Deletes the messages of the room sent before the user joined it.
 */
class ChatMessageDaoDeleteMessagesBeforeJoinTransaction(private val roomId: String) : () -> Unit {
    override fun invoke() {
        val joinTime = RoomDao.queryForId(roomId)?.joinTime ?: return
        val builder = ChatMessageDao.rawDao.deleteBuilder()
        builder.where().eq(ChatMessage.ROOM_ID, roomId).and().lt(ChatMessage.TIMESTAMP, joinTime)
        builder.delete()
        RoomDao.updateUnreadCount(roomId)
    }
}
