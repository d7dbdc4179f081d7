/*
 * Predicate that keeps notification items whose page equals the given one; for page 2, only page-2
 * items match.
 */
package com.cydador.acc.android.ui.notificationCenter

internal class BDD704M1NotificationListViewModelSamePageItemPredicate(
        private val page: Int
) : (BDD704M1NotificationListViewModel.NotificationItem) -> Boolean {
    override fun invoke(it: BDD704M1NotificationListViewModel.NotificationItem): Boolean = it.page == page
}
