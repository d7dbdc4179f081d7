/*
 * Shows freshly loaded rooms by replacing the displayed list's contents in place. On first use it
 * creates the adapter over that same list, then stops the loading effect, sorts by the given type
 * and finishes the refresh.
 */
package com.cydador.bdd.android.ui

internal class BDD760M1ChatListFragmentShowLoadedRoomsAction(
    private val fragment: BDD760M1ChatListFragment,
    private val infoList: List<RoomInfo>,
    private val sortType: ChatRoomListSortType
) : () -> Unit {
    override fun invoke() {
        fragment.roomInfoToDisplay.clear()
        fragment.roomInfoToDisplay.addAll(infoList)
        if (fragment.listAdapter == null) {
            fragment.listAdapter = BDD760M1ChatListFragment.ChatRoomAdapter(
                fragment.requireContext(), fragment.roomInfoToDisplay,
                fragment.itemViewClickCallback,
                fragment.closeAnimate
            )
        }

        fragment.stopLoadingEffect()
        fragment.sortResult(sortType)
        fragment.refreshFinished()
    }
}
