/*
 * Stores a ready location client on the picker activity, forwards its location changes to
 * updateMyLocation, starts it, then reports its current location.
 */
package com.belvalia.map.google

import com.belvalia.map.ILocationClient

internal class GoogleMapPlacePickerActivityLocationClientReadyCallback(private val activity: GoogleMapPlacePickerActivity) :
        (ILocationClient) -> Unit {

    override fun invoke(client: ILocationClient) {
        activity.locationClient = client
        client.onLocationChangedCallback = { location -> activity.updateMyLocation(location) }
        client.start()

        activity.updateMyLocation(client.getLocation())
    }

}
