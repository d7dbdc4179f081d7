/*
 * Holds one nearby place parsed from JSON: title, id, result type, postal address, geographic
 * point and distance. fromJSONObject reads the top-level fields and converts the nested "address"
 * and "position" objects through two private extensions. Required keys use getString,
 * getJSONObject, getInt and getDouble, which throw JSONException when a key is missing or of the
 * wrong type. One bad field therefore fails the whole parse.
 */
package com.ralvovo.ama.data

import com.ralvovo.ama.util.getStringOrNull

import org.json.JSONObject

data class HereNearbyPlaceData(
    val title: String,
    val id: String,
    val resultType: String,
    val address: PostalAddress,
    val position: GeoPoint,
    val distance: Int
) {
    companion object {
        /**
         * getInt on "distance" truncates a fractional value, so 12.7 becomes 12.
         */
        fun fromJSONObject(obj: JSONObject): HereNearbyPlaceData {
            return HereNearbyPlaceData(
                obj.getString("title"),
                obj.getString("id"),
                obj.getString("resultType"),
                obj.getJSONObject("address").toPostalAddress(),
                obj.getJSONObject("position").toGeoPoint(),
                obj.getInt("distance")
            )
        }

        /**
         * Country, street and postal code are read through getStringOrNull. The "label" key is
         * required and fills formattedString.
         */
        private fun JSONObject.toPostalAddress() = PostalAddress().apply {
            country = getStringOrNull("countryName")
            streetAddress = getStringOrNull("street")
            postalCode = getStringOrNull("postalCode")
            formattedString = getString("label")
        }

        /**
         * lat goes to y and lng to x, for example lat 52.5 and lng 13.4 give y = 52.5 and x =
         * 13.4.
         */
        private fun JSONObject.toGeoPoint() = GeoPoint().apply {
            y = getDouble("lat")
            x = getDouble("lng")
        }
    }
}
