package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.DeliverStatus
import com.cydador.acc.android.service.StanzaWrapper
import com.cydador.acc.android.service.xmppext.ReadSinceExtension

/**
 * Another device of the user has read the rooms up to a time: the messages of others up to that
 * time count as read and replied here too. Returns the read-since time of each room.
 */
class ChatMessageDaoApplyReadSinceTransaction(private val bundle: List<StanzaWrapper>) : () -> Map<String, Long>? {
    override fun invoke(): Map<String, Long>? {
        val readSinceMap = HashMap<String, Long>()
        for (wrapper in bundle) {
            val ext = wrapper.readReceipt as? ReadSinceExtension ?: continue
            val roomId = wrapper.roomId ?: continue
            val since = ext.since
            val old = readSinceMap[roomId]
            if (old == null || old < since) {
                readSinceMap[roomId] = since
            }
        }

        for ((roomId, since) in readSinceMap) {
            ChatMessageDao.settings.setRoomReadSince(roomId, since)

            val builder = ChatMessageDao.rawDao.updateBuilder()
            builder.updateColumnValue(ChatMessage.STATUS, DeliverStatus.Replied)
            builder.where().eq(ChatMessage.ROOM_ID, roomId).and()
                    .`in`(ChatMessage.STATUS, DeliverStatus.Sent, DeliverStatus.Seen).and()
                    .ne(ChatMessage.FROM, ChatMessageDao.bam.userOid).and()
                    .le(ChatMessage.TIMESTAMP, since)
            builder.update()

            RoomDao.updateUnreadCount(roomId)
        }

        return readSinceMap
    }
}
