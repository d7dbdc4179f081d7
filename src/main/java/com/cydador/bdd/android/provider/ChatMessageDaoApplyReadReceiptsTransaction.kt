package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.DeliverStatus
import com.cydador.acc.android.service.StanzaWrapper

/**
 * Read receipts: a receipt from someone else for the user's message adds a reader; a receipt from
 * another device of the user for someone else's message marks it read and replied. Returns the
 * changed messages by room id.
 */
class ChatMessageDaoApplyReadReceiptsTransaction(private val bundle: List<StanzaWrapper>) : () -> Map<String, List<ChatMessage>>? {
    override fun invoke(): Map<String, List<ChatMessage>>? {
        val myUserOid = ChatMessageDao.bam.userOid
        val myUid = ChatMessageDao.bam.uid
        val result = HashMap<String, MutableList<ChatMessage>>()
        val roomsToRecount = HashSet<String>()

        for (wrapper in bundle) {
            val messageId = wrapper.readReceipt?.messageId ?: continue
            val cm = ChatMessageDao.queryForId(messageId) ?: continue
            val fromMe = wrapper.fromUid == myUid

            if (cm.sentByMe(myUserOid)) {
                if (fromMe) continue
                cm.readCount++
            } else {
                if (!fromMe) continue
                when (cm.status) {
                    DeliverStatus.Sent, DeliverStatus.Seen -> {
                        cm.status = DeliverStatus.Replied
                        roomsToRecount.add(cm.roomId)
                    }
                    else -> continue
                }
            }
            ChatMessageDao.rawDao.update(cm)
            result.getOrPut(cm.roomId) { ArrayList() }.add(cm)
        }

        for (roomId in roomsToRecount) {
            RoomDao.updateUnreadCount(roomId)
        }

        return result
    }
}
