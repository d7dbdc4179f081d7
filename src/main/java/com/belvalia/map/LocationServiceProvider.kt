package com.belvalia.map

/**
 * Shared intent-extra keys for map screens; changing a value breaks readers of existing intents.
 */
const val EXTRA_LAT        = "lat"
const val EXTRA_LNG        = "lng"
const val EXTRA_PLACE_NAME = "placeName"
const val EXTRA_ADDRESS    = "address"
const val EXTRA_GEO_TYPE   = "geoType"
