package com.belvalia.map

/**
 * Intent extra key whose value is one of the two map type strings below.
 */
const val EXTRA_MAP_TYPE = "mapType"
const val MAP_TYPE_GOOGLE = "mapTypeGoogle"
const val MAP_TYPE_BAIDU = "mapTypeBaidu"
