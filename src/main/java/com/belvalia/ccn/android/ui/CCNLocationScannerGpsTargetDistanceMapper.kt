/*
 * Pairs each GPS target with its distance from one fixed location, given by
 * location.distanceFrom(lat, lng), so later steps can filter and sort on the pair's first value.
 */
package com.belvalia.ccn.android.ui

import com.belvalia.map.BddLocation

internal class CCNLocationScannerGpsTargetDistanceMapper(private val location: BddLocation) :
        Function1<CCNLocationScanner.GPSTarget, Pair<Double, CCNLocationScanner.GPSTarget>> {
    override fun invoke(target: CCNLocationScanner.GPSTarget): Pair<Double, CCNLocationScanner.GPSTarget> =
            Pair(
                    location.distanceFrom(target.lat, target.lng),
                    target
            )
}
