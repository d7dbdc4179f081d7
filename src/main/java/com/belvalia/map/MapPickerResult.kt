/*
 * Holds one picked location and builds display strings from it, falling back from name and address
 * to raw coordinates. The secondary constructors copy the same four fields from GeoLocation and
 * MapPoint, and toGeoLocation converts back.
 */
package com.belvalia.map

import com.belvalia.bdc.android.data.MapPoint
import com.cydador.acc.android.data.chat.GeoLocation
import com.ralvovo.ama.util.isNotNullOrBlank

public data class MapPickerResult(val lat    : Double,
                                  val lng    : Double,
                                  val placeName   : String?,
                                  val address: String?) {

    constructor(geoLocation: GeoLocation) : this(geoLocation.lat, geoLocation.lng, geoLocation.name, geoLocation.address)

    constructor(mapPoint: MapPoint) : this(mapPoint.latitude, mapPoint.longitude, mapPoint.name, mapPoint.address)
    /**
     * Two lines, name then address, only when both are non-blank; otherwise the single-line
     * style2String.
     */
    val style1String : String get() = if (placeName.isNotNullOrBlank() && address.isNotNullOrBlank()) "$placeName\n$address" else style2String

    /**
     * Returns the first non-blank of placeName and then address, else the coordinates; the !!
     * relies on isNotNullOrBlank having rejected null.
     */
    val style2String : String get() {
        return if (placeName.isNotNullOrBlank()) {
            placeName!!
        }
        else if (address.isNotNullOrBlank()) {
            address!!
        }
        else {
            geoPointString
        }
    }

    /**
     * Stored once at construction; for example, lat 25.03 and lng 121.56 give "25.03,121.56". It
     * is not a constructor parameter, so it takes no part in equals.
     */
    val geoPointString : String = "$lat,$lng"

    /**
     * GeoLocation takes name and address before the coordinates, the reverse of this class's field
     * order.
     */
    val toGeoLocation : GeoLocation get() = GeoLocation(placeName, address, lat, lng)
}
