/*
 * Applies a new clock-outside policy to the first ClockOutsideSettings row, changing both its
 * localized label and its selected enum in place. The same list object is returned, so no row is
 * copied.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.ccn.android.data.LocationEnum

internal class CCN101M3ClockingMethodsViewModelApplyOutsidePolicyMapper(private val newSelection: LocationEnum, private val model: CCN101M3ClockingMethodsViewModel) : (List<ListItem>) -> List<ListItem> {
    override fun invoke(currentList: List<ListItem>): List<ListItem> {
        currentList.filterIsInstance<ListItem.ClockOutsideSettings>().firstOrNull()?.let { item ->
            item.policy = newSelection.toString(model.context)
            item.selectedPolicy = newSelection
        }
        return currentList
    }
}
