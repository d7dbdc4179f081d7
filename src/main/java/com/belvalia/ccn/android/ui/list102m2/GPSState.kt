/*
 * Declares seven plain enum constants with no fields or methods, so their ordinals follow
 * declaration order.
 */
package com.belvalia.ccn.android.ui.list102m2

enum class GPSState {
    NoGPSTarget,
    GPSNotEnabled,
    NoLocationPermission,
    NoMatchedGPSTarget,
    HasMatchedGPSTarget,
    Timeout,
    LocationSpoofing
}
