/*
 * Publishes a new copy of the model's item list, so changes made to notificationItemList later are
 * not seen through the value already published.
 */
package com.cydador.acc.android.ui.notificationCenter

import kotlinx.coroutines.CoroutineScope

internal class BDD704M1NotificationListViewModelPublishMarkedReadBlock(
        private val model: BDD704M1NotificationListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._notificationList.value = model.notificationItemList.toList()
    }
}
