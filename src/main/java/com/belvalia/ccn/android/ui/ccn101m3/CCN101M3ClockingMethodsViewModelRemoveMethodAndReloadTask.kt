/*
 * Removes one clocking method through the view model's repository and, if that succeeds, rebuilds
 * the list data for the same tid. Because it is a suspend function of a CoroutineScope, it can be
 * handed to a coroutine launcher. Wi-Fi, GPS and FaceDo items each await the first emission of
 * their own remove call.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class CCN101M3ClockingMethodsViewModelRemoveMethodAndReloadTask(
    private val item: ListItem,
    private val model: CCN101M3ClockingMethodsViewModel,
    private val tid: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val removingResult = when(item) {
            is ListItem.WifiItem -> {
                model.repo.removeWifiMethod(tid, item.id)
                    .first()
            }
            is ListItem.GPSItem -> {
                model.repo.removeGPSMethod(tid, item.id)
                    .first()
            }
            is ListItem.FaceDoItem -> {
                model.repo.removeFaceDoMethod(tid, item.id)
                    .first()
            }
            else -> {
                model.logger.warn("Removing $item is not handled")
                null
            }
        }
        // Both the null from an unhandled item type and a false result skip the reload.
        if (removingResult == true) {
            model.prepareListData(tid)
        }
    }
}
