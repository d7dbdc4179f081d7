/*
 * Settles a scan's outcome at most once per round. LocationSpoofing and TimeoutFired fail at once.
 * Otherwise a non-null target succeeds and becomes matchedTarget, and with no target the round
 * fails with NoTargetMatched only after both the GPS and Wi-Fi scans have finished. The settling
 * call posts its callback to the UI thread, then cancels the timeout, dismisses both dialogs and
 * clears running.
 */
package com.belvalia.ccn.android.ui

import com.ralvovo.ama.util.cancel
import com.ralvovo.ama.util.threadUI

internal class CCNLocationScannerSettleScanResultAction(
        private val target: CCNLocationScanner.ScanningTarget?,
        private val type: CCNLocationScanner.ResultType?,
        private val failedReason: CCNLocationScanner.FailedReason?)
    : Function1<CCNLocationScanner, Unit> {
    override fun invoke(scanner: CCNLocationScanner) {
        scanner.logger.debug("onResult() called" +
                ", hasResult: ${scanner.hasResult}" +
                ", target: $target" +
                ", type: $type" +
                ", failedReason: $failedReason")
        // A settled round ignores later reports, such as a timeout arriving after a match;
        // startScan resets hasResult.
        if (scanner.hasResult) {
            return
        }
        // Any other failure reason falls to the else branch, where it settles nothing unless a
        // target is present or both scans are done.
        if (failedReason == CCNLocationScanner.FailedReason.LocationSpoofing ||
                failedReason == CCNLocationScanner.FailedReason.TimeoutFired) {
            scanner.hasResult = true
            threadUI {
                scanner.callback?.onFailed(failedReason!!)
            }
        } else {
            if (target != null) {
                scanner.hasResult = true
                scanner.matchedTarget = target
                threadUI {
                    scanner.callback?.onSuccess(target)
                }
            } else if (scanner.gpsScanFinished && scanner.wifiScanFinished) {
                // Both scans are done and nothing matched.
                scanner.hasResult = true
                threadUI {
                    scanner.callback?.onFailed(CCNLocationScanner.FailedReason.NoTargetMatched)
                }
            }
        }
        // Reached with hasResult true only when this call settled it, since a settled round
        // returned at the top. A partial outcome, such as GPS done with no match while Wi-Fi still
        // scans, leaves the timeout and dialogs in place.
        if (scanner.hasResult) {
            scanner.logger.debug("Result finalized" +
                    ", matchedTarget: ${scanner.matchedTarget}" +
                    ", failedReason: ${failedReason}")
            scanner.timeoutRunnable.cancel()
            scanner.countryRetrievingLoadingDialog?.dismiss()
            scanner.dismissPositioningDialog()
            scanner.running = false
        }
    }
}
