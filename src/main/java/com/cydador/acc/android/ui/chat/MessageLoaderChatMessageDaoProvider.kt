/*
 * Returns the ChatMessageDao object each time it is invoked, so callers can get the DAO through a
 * function.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.bdd.android.provider.ChatMessageDao

internal object MessageLoaderChatMessageDaoProvider: () -> ChatMessageDao {
    override fun invoke(): ChatMessageDao = ChatMessageDao
}
