package com.cydador.bdd.android.ui

import com.ralvovo.ama.util.UserDefaultPreference

/**
 * Persists the selected ChatRoomListSortType to UserDefaultPreference,
 * stored as the enum name.
 */
internal object BDD760M1ChatListFragmentSortTypeSaveAction : (ChatRoomListSortType) -> Unit {
    override fun invoke(value: ChatRoomListSortType) {
        // Stores the name rather than the ordinal, so reading it back depends on enum constant
        // names staying unchanged.
        UserDefaultPreference.setChatRoomListSortType(value.name)
    }
}
