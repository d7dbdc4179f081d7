/*
 * Suspend check that is true when the list view model's buddy DAO reports no buddy relation for
 * userOid and did.
 */
package com.cydador.acc.android.ui.notificationCenter

import kotlinx.coroutines.CoroutineScope

internal class BDD704M1NotificationListViewModelBuddyPendingCheckBlock(
        private val model: BDD704M1NotificationListViewModel,
        private val userOid: Long,
        private val did: String
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = !(model.buddyDao.isBuddy(userOid, did))
}
