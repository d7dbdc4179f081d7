/*
 * Keeps a (distance, target) pair when the distance is at most the target's maxDistance, logging
 * every check; a distance equal to maxDistance counts as in range.
 */
package com.belvalia.ccn.android.ui

internal class CCNLocationScannerGpsTargetInRangeFilter(private val scanner: CCNLocationScanner) :
        Function1<Pair<Double, CCNLocationScanner.GPSTarget>, Boolean> {
    override fun invoke(pair: Pair<Double, CCNLocationScanner.GPSTarget>): Boolean =
            (pair.first <= pair.second.maxDistance).apply {
                scanner.logger.debug("It's ${pair.first}m far from ${pair.second}, in range: $this")
            }
}
