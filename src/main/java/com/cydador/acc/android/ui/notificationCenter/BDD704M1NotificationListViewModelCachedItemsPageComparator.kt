/*
 * The generic type is nominal: each element is cast to NotificationItem, so any other type throws
 * ClassCastException, and equal pages compare as 0.
 */
package com.cydador.acc.android.ui.notificationCenter

// Orders notification items by their page number.
class BDD704M1NotificationListViewModelCachedItemsPageComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as BDD704M1NotificationListViewModel.NotificationItem).page,
        (o2 as BDD704M1NotificationListViewModel.NotificationItem).page
    )
}
