/*
 * Returns the ChatMessageDao object itself as a zero-argument function, the same object every
 * time.
 */
package com.cydador.bdd.android.ui.chatSearch

import com.cydador.bdd.android.provider.ChatMessageDao

internal object ChatSearchRepositoryChatMessageDaoProvider : Function0<ChatMessageDao> {
    override operator fun invoke(): ChatMessageDao {
        return ChatMessageDao
    }
}
