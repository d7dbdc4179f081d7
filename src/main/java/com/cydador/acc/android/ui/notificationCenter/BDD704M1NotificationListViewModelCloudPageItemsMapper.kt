/*
 * Maps a page fetched from the cloud into notification items through the model's toNotification
 * extension, stamping each item with did and page. A null result or a null list yields null, which
 * is not the same as an empty list.
 */
package com.cydador.acc.android.ui.notificationCenter

import com.ralvovo.ama.data.NotifyData
import com.ralvovo.ama.data.SkyListWrapper

import kotlinx.coroutines.CoroutineScope

internal class BDD704M1NotificationListViewModelCloudPageItemsMapper(
        private val result: SkyListWrapper<NotifyData>?,
        private val model: BDD704M1NotificationListViewModel,
        private val did: String,
        private val page: Int
) : suspend (CoroutineScope) -> List<BDD704M1NotificationListViewModel.NotificationItem>? {
    override suspend fun invoke(scope: CoroutineScope): List<BDD704M1NotificationListViewModel.NotificationItem>? =
            result?.list?.map {
                with(model) { it.toNotification(did, page) }
            }
}
