package com.cydador.bdd.android.ui

import com.ralvovo.ama.util.UserDefaultPreference

/**
 * Get the last choice for sort chat room list, default is by time.
 */
internal object BDD760M1ChatListFragmentSavedSortTypeProvider: () -> ChatRoomListSortType {

    override fun invoke(): ChatRoomListSortType {
        return UserDefaultPreference
                .getChatRoomListSortType(ChatRoomListSortType.Time.name)
                .run {
                    // valueOf throws if the stored name matches no ChatRoomListSortType constant,
                    // and Time is used only when nothing is stored.
                    ChatRoomListSortType.valueOf(this)
                }
    }

}
