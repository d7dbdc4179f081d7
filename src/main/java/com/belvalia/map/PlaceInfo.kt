/*
 * Normalizes nearby-place results from Google Places, HERE and Baidu search into one data class
 * with identifier, name, address, likelihood, location and distance. Each secondary constructor
 * maps one source type onto the primary constructor.
 */
package com.belvalia.map

import com.baidu.mapapi.search.core.PoiInfo
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.ralvovo.ama.data.HereNearbyPlaceData

data class PlaceInfo(val id: String, val name: String, val address: String, val likelihood: Double, val location: BddLocation, val distance: Double)
{
    constructor(placeLikelihood: PlaceLikelihood, distance: Double): this(placeLikelihood.place, placeLikelihood.likelihood, distance)

    /**
     * A null id, name or address becomes an empty string, and a missing latLng becomes 0.0, 0.0,
     * so a Google place never yields null fields.
     */
    constructor(place: Place, likelihood: Double, distance: Double): this(
            id = place.id ?: "",
            name = place.name ?: "",
            address = place.address ?: "",
            likelihood = likelihood,
            location = BddLocation(place.latLng?.latitude ?: 0.0, place.latLng?.longitude ?: 0.0, true, false),
            distance = distance
    )

    /**
     * HERE's position keeps latitude in y and longitude in x, so y is passed first. HERE results
     * carry no likelihood, so 0.0 is used, and the source distance is converted to Double.
     */
    constructor(data: HereNearbyPlaceData): this(
            id = data.id,
            name = data.title,
            address = data.address.formattedString,
            likelihood = 0.0,
            location = BddLocation(data.position.y, data.position.x, true, false),
            distance = data.distance.toDouble()
    )

    /**
     * Baidu fields are copied without null defaults, and likelihood is fixed at 0.0. Unlike the
     * other two sources, the third BddLocation flag is false here.
     */
    constructor(poiInfo: PoiInfo, distance: Double): this(
            id = poiInfo.uid,
            name = poiInfo.name,
            address = poiInfo.address,
            likelihood = 0.0,
            location = BddLocation(poiInfo.location.latitude, poiInfo.location.longitude, false, false),
            distance = distance
    )
}
