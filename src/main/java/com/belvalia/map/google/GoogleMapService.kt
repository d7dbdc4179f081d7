/*
 * Adapts the map service contract to Google's Android libraries. Nearby places come from a Places
 * SDK current-place lookup and are ranked by their distance from the caller's point, which uses
 * the same distanceBetween offered to callers. Reverse geocoding runs the Geocoder inside bgSilent
 * and hands its outcome to threadUI. The remaining members build a picker intent, a viewer
 * fragment and a viewer activity class. Apart from the constant field list, nothing is kept
 * between calls.
 */
package com.belvalia.map.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import androidx.fragment.app.Fragment
import com.belvalia.map.IMapService
import com.belvalia.map.LocationServiceProvider
import com.belvalia.map.PlaceInfo
import com.belvalia.map.StaticMapUtil
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.common.util.concurrent.AtomicDouble
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.threadUI
import java.util.Locale

object GoogleMapService : IMapService {

    /**
     * Each returned place is filled with only these fields. LAT_LNG is what the distance step
     * reads, so removing it would give every place Double.MAX_VALUE.
     */
    private val placeFields = listOf(
            Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

    override val staticMapUtil: (Context) -> StaticMapUtil = { context: Context -> GoogleStaticMapUtil_.getInstance_(context) }

    override val specifiedNavigationPackage = "com.google.android.apps.maps"

    override fun findNearbyPlaces(context: Context,
                                  lat: Double,
                                  lng: Double,
                                  keyword: String?,
                                  callback: (placeInfos: List<PlaceInfo>?, e: Throwable?) -> Unit) {
        // A fresh client is created on every call from the application context. Places must
        // already be initialized for this to succeed.
        val placesClient = Places.createClient(context.applicationContext)
        // The request carries only the field list, so the candidate places come from the SDK's own
        // notion of the device position. The lat and lng arguments only feed the distance ranking.
        placesClient.findCurrentPlace(FindCurrentPlaceRequest.newInstance(placeFields))
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val response = task.result
                        val placeLikelihoods = response?.placeLikelihoods
                        if (placeLikelihoods != null) {
                            // The sequence is lazy, and sortedBy only sorts once the sequence is
                            // iterated. Both the logging loop and toList iterate it, so the
                            // mapping and the sort run twice. For example, a place at 120 m comes
                            // before a place with no coordinates, which gets MAX_VALUE.
                            val placeInfos = placeLikelihoods.asSequence()
                                    .map { likelihood ->
                                        val latLng = likelihood.place.latLng
                                        // even if we can't determine the distance, we still want to return
                                        // the place. Put MAX_VALUE so it will be sorted at last.
                                        val distance = latLng?.let {
                                            distanceBetween(lat, lng, it.latitude, it.longitude)
                                        } ?: Double.MAX_VALUE
                                        PlaceInfo(likelihood, distance)
                                    }
                                    .sortedBy(PlaceInfo::distance)

                            placeInfos.forEach {
                                LocationServiceProvider.logger.debug("PlaceInfo" +
                                        ", distance: ${it.distance}" +
                                        ", likelihood: ${it.likelihood}" +
                                        ", info: $it")
                            }

                            // The list can be empty. When the task succeeds without likelihoods,
                            // the callback gets (null, null). A failed task passes its exception
                            // instead.
                            callback(placeInfos.toList(), null)
                        } else {
                            LocationServiceProvider.logger.error("The result from findCurrentPlace() is null")
                            callback(null, null)
                        }
                    } else {
                        LocationServiceProvider.logger.error("Place not found", task.exception)
                        callback(null, task.exception)
                    }
                }
    }

    override fun distanceBetween(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        // Location.distanceBetween writes the distance in meters into the first slot. A
        // one-element array asks for nothing more.
        return results[0].toDouble()
    }

    override fun reverseGeoCode(context: Context,
                                lat: Double,
                                lng: Double,
                                callback: (lat: Double, lng: Double, address: String?, e: Throwable?) -> Unit) {
        val geocoder = Geocoder(context, Locale.getDefault())

        bgSilent {
            try {
                // Only one address is requested. An empty result yields a null address with a null
                // error, so callers must handle both nulls.
                val address = geocoder.getFromLocation(lat, lng, 1)
                        .firstOrNull()
                        ?.getAddressLine(0)

                // The coordinates are echoed back so a caller can match each answer to its
                // request.
                threadUI { callback(lat, lng, address, null) }
            } catch (throwable: Throwable) {
                // Any throwable from the lookup is delivered with a null address instead of
                // escaping bgSilent.
                threadUI { callback(lat, lng, null, throwable) }
            }
        }
    }

    override fun getMapPickerIntent(activity: Activity,
                                    lat: Double?,
                                    lng: Double?,
                                    keyword: String?): Intent =
            GoogleMapPlacePickerActivity_.IntentBuilder_(activity)
                    .startLatitude(lat?.let { AtomicDouble(it) })
                    .startLongitude(lng?.let { AtomicDouble(it) })
                    .locationStr(keyword)
                    .get()

    override fun getMapFragment(latitude: Double,
                                longitude: Double,
                                placeName: String?): Fragment =
            GoogleMapViewerFragment_.builder()
                    .latitude(latitude)
                    .longitude(longitude)
                    .placeName(placeName)
                    .build()

    override val mapViewerClass: Class<*>
        get() = GoogleMapViewerActivity_::class.java

}
