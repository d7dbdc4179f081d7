/*
 * Orders tenant view models by ascending recentIndex. Both arguments are cast to TenantViewModel,
 * so other element types fail.
 */
package com.cydador.acc.android.ui

import java.util.Comparator

class BDD857MSelectTenantFrameActivityRecentIndexComparator<T> : Comparator<T> {
    public override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as BDD857MSelectTenantFrameActivity.TenantViewModel).recentIndex,
            (o2 as BDD857MSelectTenantFrameActivity.TenantViewModel).recentIndex
        )
    }
}
