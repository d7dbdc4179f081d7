package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.Room

/**
 * Deletes the chat history of the room up to a time, or all of it, and remembers the time so
 * older messages arriving later are dropped too.
 */
class ChatMessageDaoDeleteRoomHistoryTransaction(private val roomId: String, private val since: Long?) : () -> Unit {
    override fun invoke() {
        val deleteTime = since ?: System.currentTimeMillis()

        val builder = ChatMessageDao.rawDao.deleteBuilder()
        builder.where().eq(ChatMessage.ROOM_ID, roomId).and().le(ChatMessage.TIMESTAMP, deleteTime)
        builder.delete()

        val room = RoomDao.queryForId(roomId) ?: return
        val oldDeleteSince = room.deleteSince
        if (oldDeleteSince == null || oldDeleteSince < deleteTime) {
            val roomUpdate = RoomDao.rawDao.updateBuilder()
            roomUpdate.updateColumnValue(Room.DELETE_SINCE, deleteTime)
            roomUpdate.where().eq(Room._ID, roomId)
            roomUpdate.update()
        }
        val lastMessageId = room.lastMessage?.id
        if (lastMessageId != null && !ChatMessageDao.rawDao.idExists(lastMessageId)) {
            val roomUpdate = RoomDao.rawDao.updateBuilder()
            roomUpdate.updateColumnValue(Room.LAST_MESSAGE_ID, null)
            roomUpdate.where().eq(Room._ID, roomId)
            roomUpdate.update()
        }
        RoomDao.updateUnreadCount(roomId)
    }
}
