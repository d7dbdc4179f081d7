/*
 * Provider-neutral location holding latitude, longitude and the source Google or Baidu object. The
 * secondary constructors set isGoogleLocation by which object is passed, and that flag chooses the
 * distance routine.
 */
package com.belvalia.map

import android.location.Location
import android.os.Build
import android.provider.Settings
import com.baidu.location.BDLocation
import com.belvalia.map.baidu.BaiduMapService
import com.belvalia.map.google.GoogleMapService
import com.google.android.gms.maps.model.LatLng
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.FeatureUtils

data class BddLocation(val lat:Double,
                  val lng:Double,
                  val isGoogleLocation: Boolean,
                  val isLastKnown: Boolean,
                  val googleLocation:Location? = null,
                  val bdLocation:BDLocation? = null) {
    constructor(location:Location, isLastKnown:Boolean = false) : this(location.latitude, location.longitude, true, isLastKnown, googleLocation=location)
    constructor(bdLocation: BDLocation, isLastKnown: Boolean = false) : this(bdLocation.latitude, bdLocation.longitude, false, isLastKnown, bdLocation=bdLocation)

    val googleLatLng : LatLng
        get() = LatLng(lat, lng)

    val isMocked : Boolean
        get() {
            if(FeatureUtils.isEnableMockLocationDetection) {
                // Before API 18 the global allow-mock setting is read, and any value other than
                // "0", including a missing setting, counts as mocked. From API 18 only a Google
                // Location's mock flag counts, so Baidu locations are never reported as mocked.
                return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    Settings.Secure.getString(CoreApplication_.getInstance().contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION) != "0"
                } else {
                    googleLocation?.isFromMockProvider() == true
                }
            } else
                return false
        }

    /**
     * Measures from this location to the given coordinates using the service that matches the
     * source provider.
     */
    fun distanceFrom(oLat:Double, oLng:Double) : Double {
        return if(isGoogleLocation)
            GoogleMapService.distanceBetween(lat, lng, oLat, oLng)
        else
            BaiduMapService.distanceBetween(lat, lng, oLat, oLng)
    }
}
