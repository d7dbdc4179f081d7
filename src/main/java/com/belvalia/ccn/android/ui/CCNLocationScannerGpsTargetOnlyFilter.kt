/*
 * Accepts only instances of CCNLocationScanner.GPSTarget; null gives false.
 */
package com.belvalia.ccn.android.ui

object CCNLocationScannerGpsTargetOnlyFilter : Function1<Any?, Boolean> {
    override fun invoke(target: Any?): Boolean =
            target is CCNLocationScanner.GPSTarget
}
