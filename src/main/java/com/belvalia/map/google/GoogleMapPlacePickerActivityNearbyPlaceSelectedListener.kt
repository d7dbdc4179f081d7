/*
 * Forwards each PlaceInfo it receives to the activity's onPlaceSelected.
 */
package com.belvalia.map.google

import com.belvalia.map.PlaceInfo

internal class GoogleMapPlacePickerActivityNearbyPlaceSelectedListener(private val activity: GoogleMapPlacePickerActivity) :
        (PlaceInfo) -> Unit {

    override fun invoke(it: PlaceInfo) {
        activity.onPlaceSelected(it)
    }

}
