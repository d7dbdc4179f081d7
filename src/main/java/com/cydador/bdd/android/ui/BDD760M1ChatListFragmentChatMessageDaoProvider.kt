/*
 * Returns the ChatMessageDao value itself, letting callers take it through a no-argument provider.
 */
package com.cydador.bdd.android.ui

import com.cydador.bdd.android.provider.ChatMessageDao

internal object BDD760M1ChatListFragmentChatMessageDaoProvider : () -> ChatMessageDao {

    override fun invoke(): ChatMessageDao {
        return ChatMessageDao
    }
}
