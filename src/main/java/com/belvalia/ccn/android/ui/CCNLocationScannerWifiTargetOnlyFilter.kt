/*
 * Predicate that is true only for CCNLocationScanner.WifiTarget instances; null and every other
 * type give false.
 */
package com.belvalia.ccn.android.ui

object CCNLocationScannerWifiTargetOnlyFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value is CCNLocationScanner.WifiTarget
    }
}
