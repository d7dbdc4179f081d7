/*
 * Returns a new ChatRoomListSort on each call rather than one shared instance.
 */
package com.cydador.bdd.android.ui

internal object BDD760M1ChatListFragmentChatRoomListSortProvider : () -> ChatRoomListSort {

    override fun invoke(): ChatRoomListSort {
        return ChatRoomListSort()
    }
}
