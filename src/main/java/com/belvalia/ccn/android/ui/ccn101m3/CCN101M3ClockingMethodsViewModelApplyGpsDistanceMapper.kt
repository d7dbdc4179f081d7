/*
 * Sets the distance on the first GPS policy row of a list and returns that same list. With no such
 * row the list comes back untouched.
 */
package com.belvalia.ccn.android.ui.ccn101m3

internal class CCN101M3ClockingMethodsViewModelApplyGpsDistanceMapper(private val distance: Int) : (List<ListItem>) -> List<ListItem> {
    override fun invoke(currentList: List<ListItem>): List<ListItem> {
        currentList.filterIsInstance<ListItem.GPSPolicy>().firstOrNull()?.let { item ->
            item.distance = distance
        }
        return currentList
    }
}
