/*
 * Applies a new Wi-Fi match policy to the first WifiMatchPolicy row, changing its label and
 * selected enum in place, and returns the same list. A list without that row passes through
 * unchanged.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import com.belvalia.ccn.android.data.WifiCheckPolicyEnum

internal class CCN101M3ClockingMethodsViewModelApplyWifiMatchPolicyMapper(private val newSelection: WifiCheckPolicyEnum, private val model: CCN101M3ClockingMethodsViewModel): (List<ListItem>) -> List<ListItem> {
    override fun invoke(currentList: List<ListItem>): List<ListItem> {
        currentList.filterIsInstance<ListItem.WifiMatchPolicy>().firstOrNull()?.let { item ->
            item.policy = newSelection.toString(model.context)
            item.selectedPolicy = newSelection
        }
        return currentList
    }
}
