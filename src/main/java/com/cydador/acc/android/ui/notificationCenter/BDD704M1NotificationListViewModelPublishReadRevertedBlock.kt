/*
 * Writes a fresh copy of notificationItemList to the model's published list; changes made in place
 * to that list stay unseen until the next publish.
 */
package com.cydador.acc.android.ui.notificationCenter

import kotlinx.coroutines.CoroutineScope

internal class BDD704M1NotificationListViewModelPublishReadRevertedBlock(
        private val model: BDD704M1NotificationListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._notificationList.value = model.notificationItemList.toList()
    }
}
