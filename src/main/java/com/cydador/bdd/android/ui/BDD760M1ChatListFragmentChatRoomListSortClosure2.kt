package com.cydador.bdd.android.ui

/**
 * Builds a new sorter on every call, so no sort state is shared.
 */
internal object BDD760M1ChatListFragmentChatRoomListSortClosure2 : () -> ChatRoomListSort {

    override fun invoke(): ChatRoomListSort {
        return ChatRoomListSort()
    }
}
