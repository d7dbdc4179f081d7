package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.DeliverStatus

class ChatMessageDaoOverwriteForResendTransaction(private val cm: ChatMessage) : () -> ChatMessage? {

    override fun invoke(): ChatMessage? {
        val originalCm = ChatMessageDao.queryForId(cm.id)

        // Only a message whose stored status is Compressing, Cancel, Fail or Sending is
        // overwritten; any other status or a missing row returns null.
        when (originalCm?.status) {
            DeliverStatus.Compressing, DeliverStatus.Cancel, DeliverStatus.Fail, DeliverStatus.Sending -> {
                ChatMessageDao.update(cm)
                return cm
            }
            else -> return null
        }
    }
}
