/*
 * Permission callback that, once access is allowed, marks a map as starting and opens the map
 * picker for a result. It uses the given map type, or, when none was given, the type that
 * LocationServiceProvider.getMapType reports for the activity. setMapStartedAfterDelay is called
 * after each launch.
 */
package com.belvalia.map

import android.app.Activity
import com.ralvovo.ama.util.permission.OnPermCheckCallback

class LocationServiceProviderStartMapPickerPermissionCallback internal constructor(private val geoType: GeoType?,
                                          private val activity: Activity,
                                          private val activityWrapper: ActivityWrapper,
                                          private val lat: Double?,
                                          private val lng: Double?,
                                          private val keyword: String?,
                                          private val requestCode: Int) : OnPermCheckCallback() {

    private companion object {
        fun startPicker(activityWrapper: ActivityWrapper,
                        activity: Activity,
                        lat: Double?,
                        lng: Double?,
                        keyword: String?,
                        requestCode: Int,
                        geoType: GeoType) {
            // The intent comes from the map service for this type, and the picker's result comes
            // back under requestCode.
            activityWrapper.startActivityForResult(
                    LocationServiceProvider.getMapService(geoType).getMapPickerIntent(activity, lat, lng, keyword), requestCode)
            LocationServiceProvider.setMapStartedAfterDelay()
        }
    }

    override fun onAllowed() {
        // Set before any type lookup, so the flag is already on while getMapType is being
        // answered.
        LocationServiceProvider.isMapStarting = true
        // A null type moves the launch into the getMapType callback, so the picker may start after
        // onAllowed returns.
        if (geoType == null) {
            LocationServiceProvider.getMapType(activity) {
                startPicker(activityWrapper, activity, lat, lng, keyword, requestCode, it)
            }
        }
        else {
            startPicker(activityWrapper, activity, lat, lng, keyword, requestCode, geoType)
        }
    }
}
