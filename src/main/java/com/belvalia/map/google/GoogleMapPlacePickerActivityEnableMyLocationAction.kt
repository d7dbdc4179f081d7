/*
 * Action that enables the map's my-location layer, then calls updateMyLocation on the place picker
 * activity.
 */
package com.belvalia.map.google

import com.google.android.gms.maps.GoogleMap

internal class GoogleMapPlacePickerActivityEnableMyLocationAction(private val map: GoogleMap,
                                 private val activity: GoogleMapPlacePickerActivity) : () -> Unit {

    override fun invoke() {
        map.isMyLocationEnabled = true
        activity.updateMyLocation()
    }

}
