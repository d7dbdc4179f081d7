/*
 * Hands out the ChatMessageDao object itself; every call returns that same object.
 */
package com.cydador.acc.android.gcm

import com.cydador.bdd.android.provider.ChatMessageDao

internal object GcmNotificationUtilChatMessageDaoProvider: () -> ChatMessageDao {
    override fun invoke(): ChatMessageDao = ChatMessageDao
}
