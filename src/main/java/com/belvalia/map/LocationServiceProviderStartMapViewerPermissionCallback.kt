/*
 * Permission callback that, once access is allowed, marks a map as starting, resolves the map type
 * for the activity, and opens that service's map viewer at the given point with an optional place
 * name.
 */
package com.belvalia.map

import android.app.Activity
import android.content.Intent
import com.ralvovo.ama.util.permission.OnPermCheckCallback

class LocationServiceProviderStartMapViewerPermissionCallback internal constructor(private val activity: Activity,
                                          private val lat: Double,
                                          private val lng: Double,
                                          private val placeName: String?) : OnPermCheckCallback() {
    override fun onAllowed() {
        LocationServiceProvider.isMapStarting = true
        LocationServiceProvider.getMapType(activity) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The coordinates go under "latitude" and "longitude", and the place name, which may
            // be null, under EXTRA_PLACE_NAME.
            intent.putExtra("latitude", lat)
            intent.putExtra("longitude", lng)
            intent.putExtra(EXTRA_PLACE_NAME, placeName)

            val service = LocationServiceProvider.getMapService(it)
            // The viewer class depends on the resolved type, so the intent can only be targeted
            // inside the getMapType callback.
            intent.setClass(activity, service.mapViewerClass)
            activity.startActivity(intent)

            LocationServiceProvider.setMapStartedAfterDelay()
        }
    }
}
