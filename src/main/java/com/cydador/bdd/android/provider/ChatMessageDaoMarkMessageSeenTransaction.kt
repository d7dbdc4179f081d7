package com.cydador.bdd.android.provider

import com.cydador.acc.android.data.chat.ChatMessage
import com.cydador.acc.android.data.chat.DeliverStatus
import com.cydador.acc.android.notification.PushNotificationUtil

class ChatMessageDaoMarkMessageSeenTransaction(private val cmId: String) : () -> ChatMessage? {

    override fun invoke(): ChatMessage? {
        val cm = ChatMessageDao.queryForId(cmId)

        if (cm != null) {
            when (cm.status) {
                // Only a Sent message turns Seen, lowers the room unread count and clears its
                // notification.
                DeliverStatus.Sent -> {
                    cm.status = DeliverStatus.Seen
                    cm.readCount = 1
                    ChatMessageDao.update(cm)

                    RoomDao.updateUnreadCount(cm.roomId)

                    PushNotificationUtil.cancelIMNotify(cm.roomId, cm.id, null)

                    return cm
                }
                // Already Replied counts as seen, so it is returned without any write.
                DeliverStatus.Replied -> return cm
                else -> return null
            }
        }

        return null
    }

}
