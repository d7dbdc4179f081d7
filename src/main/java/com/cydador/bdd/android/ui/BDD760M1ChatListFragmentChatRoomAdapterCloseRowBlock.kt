/*
 * A suspend block with a CoroutineScope receiver. It ignores the scope and runs the adapter's
 * closeAnimate for the captured row position.
 */
package com.cydador.bdd.android.ui

import kotlinx.coroutines.CoroutineScope

internal class BDD760M1ChatListFragmentChatRoomAdapterCloseRowBlock(
    private val adapter: BDD760M1ChatListFragment.ChatRoomAdapter,
    private val position: Int
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        adapter.closeAnimate.invoke(position)
    }
}
