/*
 * Permission callback that, once access is allowed, flags MapUtils as starting a map and launches
 * MapUtils' picker intent for the activity's map type.
 */
package com.belvalia.map

import android.app.Activity
import com.ralvovo.ama.util.permission.OnPermCheckCallback

class MapUtilsStartMapPickerPermissionCallback(private val activity: Activity, private val activityWrapper: ActivityWrapper, private val lat: Double?, private val lng: Double?,
                            private val keyword: String?, private val requestCode: Int) : OnPermCheckCallback() {
    override fun onAllowed() {
        MapUtils.isMapStarting = true
        // The launch and setMapStartedAfterDelay run inside the getMapType callback, after the
        // type is known.
        MapUtils.getMapType(activity) {
            activityWrapper.startActivityForResult(MapUtils.getMapPickerIntent(activity, it, lat, lng, keyword), requestCode)
            MapUtils.setMapStartedAfterDelay()
        }
    }
}
