/*
 * Sets the list view model's invalid-option-menu flag to true after switching to the main
 * dispatcher, so the block can run from any dispatcher.
 */
package com.cydador.acc.android.ui.notificationCenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BDD704M1NotificationListViewModelInvalidateOptionMenuBlock(
        private val model: BDD704M1NotificationListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            model._invalidOptionMenu.value = true
        }
    }
}
