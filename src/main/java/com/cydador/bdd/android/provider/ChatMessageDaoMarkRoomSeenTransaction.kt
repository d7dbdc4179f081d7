package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.DeliverStatus

class ChatMessageDaoMarkRoomSeenTransaction(private val roomId: String) : () -> List<String> {


    override fun invoke(): List<String> {
        val builder = ChatMessageDao.rawDao.queryBuilder()
        // Ids are read before the update with the same filter, in time order, so the result lists
        // exactly the rows about to turn Seen.
        builder.selectColumns("_id")
        builder.orderBy("timestamp", true)
        val where = builder.where()
        ChatMessageDao.updateSeenStateForAllSetup(where, roomId)
        val resultStr = builder.queryRaw()
        val result = resultStr.results.map { it[0] }

        val updateBuilder = ChatMessageDao.rawDao.updateBuilder()
        updateBuilder.updateColumnValue("status", DeliverStatus.Seen)
        val whereA = updateBuilder.where()
        ChatMessageDao.updateSeenStateForAllSetup(whereA, roomId)
        updateBuilder.update()

        return result
    }
}
