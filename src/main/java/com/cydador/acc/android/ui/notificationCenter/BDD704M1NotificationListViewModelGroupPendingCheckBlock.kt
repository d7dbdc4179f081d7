/*
 * True when the group DAO finds no group of mine for tid, that is when queryMyGroup returns null.
 */
package com.cydador.acc.android.ui.notificationCenter

import kotlinx.coroutines.CoroutineScope

internal class BDD704M1NotificationListViewModelGroupPendingCheckBlock(
        private val model: BDD704M1NotificationListViewModel,
        private val tid: String
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
            null == model.groupDao.queryMyGroup(tid)
}
