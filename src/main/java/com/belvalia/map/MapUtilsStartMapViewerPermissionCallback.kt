/*
 * Once the permission check passes, marks MapUtils.isMapStarting and hands MapUtils.getMapType a
 * callback that, given the map type, builds an intent with the latitude, longitude and placeName
 * extras and starts the Google or Baidu viewer activity from it, and then calls
 * MapUtils.setMapStartedAfterDelay.
 */
package com.belvalia.map

import android.app.Activity
import android.content.Intent
import com.belvalia.map.baidu.BaiduMapViewerActivity_
import com.belvalia.map.google.GoogleMapViewerActivity_
import com.ralvovo.ama.util.permission.OnPermCheckCallback

class MapUtilsStartMapViewerPermissionCallback(private val activity: Activity, private val lat: Double, private val lng: Double,
                            private val placeName: String?) : OnPermCheckCallback() {
    override fun onAllowed() {
        MapUtils.isMapStarting = true
        MapUtils.getMapType(activity) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("latitude", lat)
            intent.putExtra("longitude", lng)
            intent.putExtra("placeName", placeName)
            // Any map type other than GoogleMap falls to the Baidu viewer.
            if (it == MapType.GoogleMap) {
                MapUtils.logger.info("Start google map viewer")
                intent.setClass(activity, GoogleMapViewerActivity_::class.java)
            } else {
                MapUtils.logger.info("Start baidu map viewer")
                intent.setClass(activity, BaiduMapViewerActivity_::class.java)
            }
            activity.startActivity(intent)
            MapUtils.setMapStartedAfterDelay()
        }
    }
}
