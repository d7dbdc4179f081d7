/*
 * Closed set of location-check outcomes: a matched scanning target, a failed match, or one of five
 * conditions that carry no data.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.belvalia.ccn.android.ui.CCNLocationScanner

sealed class PositioningState {
    class HasMatchedTarget(val target: CCNLocationScanner.ScanningTarget): PositioningState()
    /**
     * failedReason defaults to null, so a failed match may carry no reason.
     */
    class NoMatchedTarget(val failedReason: CCNLocationScanner.FailedReason? = null): PositioningState()
    object NoClockingTargetFound: PositioningState()
    object GPSNotEnabled: PositioningState()
    object LocationPermissionDenied: PositioningState()
    object NoNeedClockNow: PositioningState()
    object Positioning: PositioningState()
}
