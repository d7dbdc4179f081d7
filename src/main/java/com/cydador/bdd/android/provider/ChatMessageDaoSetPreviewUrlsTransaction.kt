package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.ChatMessageType

class ChatMessageDaoSetPreviewUrlsTransaction(private val dataMap: Map<String, String>, private val utidMap: Map<String, String>) : () -> List<ChatMessage> {
    override fun invoke(): List<ChatMessage> {
        // Ids in dataMap with no row are ignored; each found row is updated on its own by id.
        val cmList = ChatMessageDao.rawDao.queryBuilder().where().`in`("_id", dataMap.keys).query()

        for (cm in cmList) {
            val builder = ChatMessageDao.rawDao.updateBuilder()
            builder.updateColumnValue("type", ChatMessageType.PreviewUrlText)
            builder.updateColumnValue("preview_url", dataMap[cm.id])
            builder.where().idEq(cm.id)
            builder.update()

            // The in-memory copy is set to match the row just written so callers see the new type
            // and url.
            cm.type = ChatMessageType.PreviewUrlText
            cm.previewUrl = dataMap[cm.id]
        }

        // Room utids are updated even when no message matched.
        RoomDao.batchUpdateUTID(utidMap)

        return cmList
    }
}
