package com.belvalia.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

interface IMapService {

    /**
     * Returns a factory, so a StaticMapUtil is built per Context rather than shared.
     */
    val staticMapUtil: (context: Context) -> StaticMapUtil

    //region Generate map view fragment.
    /**
     * Get map viewer class.
     */
    val mapViewerClass: Class<*>

    /**
     * Get the map fragment for show.
     * @param placeName maybe null
     */
    fun getMapFragment(latitude: Double, longitude: Double, placeName:String?): Fragment?
    //endregion

    //region Generate map picker intent.
    /**
     * Get the intent for opening the BDD map picker.
     */
    fun getMapPickerIntent(activity: Activity, lat: Double?, lng: Double?, keyword: String?): Intent
    //endregion

    //region Search map places and map util.
    /**
     * Get reverse geocode location.
     */
    fun reverseGeoCode(context: Context, lat: Double, lng: Double, callback: (double: Double, longitude: Double,staticMapUrl: String?, error: Throwable?) -> Unit)

    /**
     * Get nearby places via keyword.
     */
    fun findNearbyPlaces(context: Context, lat: Double, lng:Double, keyword: String?, callback: (list: List<PlaceInfo>?, error: Throwable?) -> Unit)

    /**
     * Get specified navigation package.
     */
    val specifiedNavigationPackage: String

    /**
     * Distance between two coordinates.
     */
    fun distanceBetween(lat1:Double, lng1:Double, lat2:Double, lng2:Double): Double
    //endregion
}
