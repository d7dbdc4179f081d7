/*
 * Tears down a scanner. It cancels the timeout, stops the Wi-Fi scanner and the location client,
 * and detaches the client's callback. It then dismisses both dialogs, unregisters the broadcast
 * receiver, and clears running and started so the next startScan registers again.
 */
package com.belvalia.ccn.android.ui

import com.ralvovo.ama.util.cancel
import com.ralvovo.ama.util.warn

internal object CCNLocationScannerReleaseResourcesAction : Function1<CCNLocationScanner, Unit> {
    override fun invoke(scanner: CCNLocationScanner) {
        scanner.logger.debug("release() called")
        scanner.timeoutRunnable.cancel()
        scanner.wifiScanner.stop()
        scanner.locationClient?.let {
            it.stop()
        }
        scanner.locationClient?.let {
            it.onLocationChangedCallback = null
        }
        scanner.countryRetrievingLoadingDialog?.dismiss()
        scanner.dismissPositioningDialog()
        try {
            // unregisterReceiver throws for a receiver that is not registered, for example on a
            // release without a preceding startScan, so the exception is only logged.
            scanner.activity?.unregisterReceiver(scanner.broadcastReceiver)
        } catch (e: Exception) {
            scanner.logger.warn(e)
        }
        scanner.running = false
        scanner.started = false
    }
}
