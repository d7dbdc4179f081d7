/*
 * Turns a cached page of notify data into notification items through the list view model's
 * toNotification extension, tagging each item with did and page. A null cache or a null list gives
 * null rather than an empty list, and an empty list gives an empty list.
 */
package com.cydador.acc.android.ui.notificationCenter

import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.data.SkyListWrapper

import kotlinx.coroutines.CoroutineScope

internal class BDD704M1NotificationListViewModelCachedPageItemsMapper(
        private val cache: SkyListWrapper<NotifyData>?,
        private val model: BDD704M1NotificationListViewModel,
        private val did: String,
        private val page: Int
) : suspend (CoroutineScope) -> List<BDD704M1NotificationListViewModel.NotificationItem>? {
    override suspend fun invoke(scope: CoroutineScope): List<BDD704M1NotificationListViewModel.NotificationItem>? =
            cache?.list?.map {
                with(model) { it.toNotification(did, page) }
            }
}
