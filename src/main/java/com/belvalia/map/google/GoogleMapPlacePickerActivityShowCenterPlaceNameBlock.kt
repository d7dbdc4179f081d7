/*
 * Puts the picker's center place name into the current-place text view, or the center address when
 * the name is null.
 */
package com.belvalia.map.google

import kotlinx.coroutines.CoroutineScope

internal class GoogleMapPlacePickerActivityShowCenterPlaceNameBlock(private val activity: GoogleMapPlacePickerActivity) :
        suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.tvCurrentPlaceName.text = activity.centerPlaceName ?: activity.centerAddress
    }

}
