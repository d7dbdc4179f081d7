package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType

/**
 * Turns the recalled messages into recall notes: recalled by their sender, or by an admin when
 * someone else recalled them. cmIdMap maps message id to the uid of who recalled it.
 */
class ChatMessageDaoMarkMessagesRecalledTransaction(private val cmIdMap: Map<String, String>, private val utidMap: Map<String, String>) : () -> List<ChatMessage> {
    override fun invoke(): List<ChatMessage> {
        val cmList = if (cmIdMap.isEmpty()) emptyList() else
            ChatMessageDao.rawDao.queryBuilder().where().`in`(ChatMessage._ID, cmIdMap.keys).query()

        for (cm in cmList) {
            val recallerUid = cmIdMap[cm.id]
            cm.type = if (recallerUid == null || recallerUid == cm.fromUid) ChatMessageType.Recalled else ChatMessageType.AdminRecalled

            val builder = ChatMessageDao.rawDao.updateBuilder()
            builder.updateColumnValue(ChatMessage.TYPE, cm.type)
            builder.where().idEq(cm.id)
            builder.update()

            if (cm.roomId != null) {
                RoomDao.updateUnreadCount(cm.roomId)
            }
        }

        RoomDao.batchUpdateUTID(utidMap)

        return cmList
    }
}
