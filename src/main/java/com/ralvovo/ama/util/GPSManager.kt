/*
 * Reports whether the GPS provider is switched on, using the application's location service;
 * without that service the answer is false.
 */
package com.ralvovo.ama.util

import android.content.Context
import android.location.LocationManager
import com.ralvovo.ama.AmaApplication

/**
 * Whether the device's GPS location provider is switched on.
 */
object GPSManager {

    fun isGPSPositioningEnabled(): Boolean {
        val locationManager = AmaApplication.getInstance()
                .getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
