/*
 * Applies a batch of server echoes to stored messages. Read-receipt stanzas move messages from
 * Seen to Replied, matched on receipt_stanza_id, in one bulk update. Every other stanza moves its
 * message from Sending to Sent, stamps the server time, resets retry_count and lets the room adopt
 * the message as its last message if it is newer.
 */
package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.DeliverStatus
import com.cydador.acc.android.service.StanzaWrapper
import com.j256.ormlite.stmt.SelectArg

class ChatMessageDaoApplyEchoStatusTransaction(private val bundle: List<StanzaWrapper>) : () -> Unit {
    override fun invoke() {
        val readReceiptList = ArrayList<StanzaWrapper>()
        val normalList = ArrayList<StanzaWrapper>()

        for (w in bundle) {
            if (w.extStanzaType === StanzaWrapper.ExtStanzaType.ReadReceipt) {
                readReceiptList.add(w)
            } else {
                normalList.add(w)
            }
        }

        if (!readReceiptList.isEmpty()) {

            val stanzaIds = ArrayList<String>()
            readReceiptList.mapTo(stanzaIds) { it.stanza.stanzaId }

            val builderUpdate = ChatMessageDao.rawDao.updateBuilder()
            builderUpdate.updateColumnValue("status", DeliverStatus.Replied)
            // The Seen guard leaves messages in any other status unchanged, so a repeated receipt
            // does nothing.
            builderUpdate.where().eq("status", DeliverStatus.Seen).and().`in`("receipt_stanza_id", stanzaIds)
            builderUpdate.update()
        }

        if (!normalList.isEmpty()) {
            val updateBuilder = ChatMessageDao.rawDao.updateBuilder()
            updateBuilder.updateColumnValue("status", DeliverStatus.Sent)
            updateBuilder.updateColumnValue("timestamp", SelectArg())
            updateBuilder.updateColumnValue("retry_count", 0)
            // The two SelectArg holders are numbered in the order they were added: 0 is the
            // timestamp value and 1 the _id in the where clause. The loop below fills them per
            // stanza.
            updateBuilder.where().eq("_id", SelectArg()).and().eq("status", DeliverStatus.Sending)
            val statement = updateBuilder.prepare()

            for (wrapper in normalList) {
                val stanzaId = wrapper.stanza.stanzaId
                statement.setArgumentHolderValue(0, wrapper.serverTime)
                statement.setArgumentHolderValue(1, stanzaId)
                ChatMessageDao.rawDao.update(statement)

                // The statement is prepared once and reused for every stanza. A message that
                // cannot be read back skips the room update.
                val cm = ChatMessageDao.queryForId(stanzaId) ?: continue
                RoomDao.updateLastMessageIdIfNewer(cm.roomId, cm)
            }
        }
    }
}
