/*
 * Wraps the fused location provider as an ILocationClient, caching the newest fix in lastLocation
 * and passing it to onLocationChangedCallback on the UI thread. start() delivers the last known
 * location, flagged true, then calls resume(), which registers locationCallback for high-accuracy
 * updates every 5000 ms. pause() unregisters it and stop() only pauses; isResumed, guarded by
 * locking on this, keeps the callback registered at most once.
 */
package com.belvalia.map

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.ralvovo.ama.util.threadUI

class GoogleLocationClient(val context: Context) : ILocationClient {
    override var onLocationChangedCallback: ((bddLocation: BddLocation) -> Unit)? = null

    override val locationClientType: BDDLocationClientType = BDDLocationClientType.Google

    /**
     * Created on first use, so constructing the class does not call into the location services.
     */
    private val locationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
    /**
     * Written by both the last-location listener and locationCallback, read without locking by
     * getLocation(); null until a fix arrives.
     */
    private var lastLocation: Location? = null
    private var isResumed: Boolean = false

    override fun getLocation(): BddLocation? {
        val l = lastLocation
        return if (l != null) BddLocation(l) else null
    }

    override fun start() {
        synchronized(this) {
            logger.debug("start()")
            // Runs asynchronously; a null result is still stored into lastLocation but triggers no
            // callback.
            locationClient.lastLocation.addOnSuccessListener { location ->
                lastLocation = location
                if (location != null) {
                    logger.debug("Google location client got last location: $location")
                    threadUI {
                        onLocationChangedCallback?.invoke(BddLocation(location,true))
                    }
                }
            }
            resume()
        }
    }

    override fun resume() {
        synchronized(this) {
            // Prevents registering locationCallback twice when resume() is called again, for
            // example resume() followed by start().
            if (!isResumed) {
                logger.debug("resume()")
                // Request interval of 5000 ms
                locationClient.requestLocationUpdates(LocationRequest.create().setInterval(5000L).setFastestInterval(5000L).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), locationCallback, null)
                isResumed = true
            }
        }
    }

    override fun pause() {
        synchronized(this) {
            if (isResumed) {
                logger.debug("pause()")
                locationClient.removeLocationUpdates(locationCallback)
                isResumed = false
            }
        }
    }

    override fun stop() {
        synchronized(this) {
            // Safe to nest because the thread already holds this same monitor and pause()
            // re-enters it.
            pause()
            logger.debug("stop()")
        }
    }

    /**
     * Declared after the methods but initialized during construction, before any of them can run.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)
            val locations = locationResult?.locations
            if (locationResult != null && locations != null && locations.isNotEmpty()) {
                // Only the first location of the batch is used; any others are dropped.
                val location = locationResult.locations[0];
                lastLocation = location
                logger.debug("Google location client got location update: $location")
                threadUI {
                    onLocationChangedCallback?.invoke(BddLocation(location))
                }
            } else {
                logger.warn("Google location client send an null or empty result, result: $locationResult, locationsSize: ${locationResult?.locations?.size}")
            }
        }
    }
}
