package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.DeliverStatus

/**
 * Cancels a message that has not been delivered; returns null when there is no such message or
 * it was delivered already.
 */
class ChatMessageDaoCancelUndeliveredMessageTransaction(private val cmId: String) : () -> ChatMessage? {
    override fun invoke(): ChatMessage? {
        val cm = ChatMessageDao.queryForId(cmId) ?: return null
        when (cm.status) {
            DeliverStatus.Compressing, DeliverStatus.Sending, DeliverStatus.Fail -> {
                cm.status = DeliverStatus.Cancel
                cm.retryCount = 0
                ChatMessageDao.update(cm)
                return cm
            }
            DeliverStatus.Cancel -> return cm
            else -> return null
        }
    }
}
