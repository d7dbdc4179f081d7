package com.cydador.acc.android.gcm

import com.cydador.bdd.android.provider.ChatMessageDao_

/**
 * Supplies the ChatMessageDao_ instance bound to the shared application context.
 */
internal object GcmNotificationUtilChatMessageDaoClosure2: () -> ChatMessageDao_ {
    override fun invoke(): ChatMessageDao_ = ChatMessageDao_.getInstance_(GcmNotificationUtil.context)
}
