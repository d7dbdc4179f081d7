package com.cydador.bdd.android.ui

/**
 * Equality check for ChatRoomListSortType enum values.
 */
internal object BDD760M1ChatListFragmentSortTypeEqualityPredicate : (ChatRoomListSortType, ChatRoomListSortType) -> Boolean {
    /**
     * Enum constants are singletons, so == compares identity; equal means same constant.
     */
    override fun invoke(obj1: ChatRoomListSortType, obj2: ChatRoomListSortType): Boolean = obj1 == obj2
}
