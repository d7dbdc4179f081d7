/*
 * Picks a location client type for the scanner's context, stores it, and asks
 * BddLocationClient.newClient for a client. In the callback, the client gets the scanner's
 * locationCallback and is stored. It is then started, after the positioning dialog is shown, only
 * if the scanner is started.
 */
package com.belvalia.ccn.android.ui

import com.belvalia.map.BddLocationClient
import kotlinx.coroutines.CoroutineScope

internal class CCNLocationScannerCreateLocationClientTask(private val scanner: CCNLocationScanner) :
        suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = BddLocationClient.checkClientType(scanner.context)
        scanner.locationClientType = type
        BddLocationClient.newClient(scanner.context, type) { client ->
            scanner.logger.debug("GPS client initialized.")
            scanner.locationClient = client.apply {
                onLocationChangedCallback = scanner.locationCallback
            }
            // started is read when the client is delivered; a scanner that is not started keeps
            // the client but does not start it.
            if (scanner.started) {
                scanner.showPositioningDialog()
                scanner.logger.debug("Start GPS scanning.")
                client.start()
            }
        }
        // Dismissed once newClient returns, which may be before the client callback has run.
        scanner.countryRetrievingLoadingDialog?.dismiss()
    }
}
