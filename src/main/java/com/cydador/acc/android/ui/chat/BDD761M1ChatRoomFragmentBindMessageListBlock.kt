/*
 * Suspend block that binds the fragment's message list view to listManager with its callback, and
 * adds the observer bindList passes back to the fragment's lifecycle.
 */
package com.cydador.acc.android.ui.chat

import kotlinx.coroutines.CoroutineScope

internal class BDD761M1ChatRoomFragmentBindMessageListBlock(
    private val fragment: BDD761M1ChatRoomFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            listManager.bindList(fragment, listView, messageListManagerCallback) {
                lifecycle.addObserver(it)
            }
        }
    }
}
