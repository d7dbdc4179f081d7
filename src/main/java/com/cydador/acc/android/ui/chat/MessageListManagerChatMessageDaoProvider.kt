/*
 * Function object that returns the ChatMessageDao object on every invocation.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.bdd.android.provider.ChatMessageDao

internal object MessageListManagerChatMessageDaoProvider : () -> ChatMessageDao {
    override fun invoke(): ChatMessageDao {
        return ChatMessageDao
    }
}
