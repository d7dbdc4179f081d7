/*
 * Function object that returns the ChatMessageDao object when invoked.
 */
package com.cydador.acc.android.ui.chat

import com.cydador.bdd.android.provider.ChatMessageDao

internal object BDD761M1ChatRoomFragmentChatMessageDaoProvider : () -> ChatMessageDao {
    override fun invoke() = ChatMessageDao
}
