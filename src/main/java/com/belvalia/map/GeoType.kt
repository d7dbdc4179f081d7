/*
 * Enum with exactly two constants, China and Global, nothing more.
 */
package com.belvalia.map

enum class GeoType {
    China,
    Global
}
