/*
 * Starts one scan round for the given activity. It resets the per-round flags and target lists and
 * registers the provider and Wi-Fi state receiver when the scanner is not yet started. It launches
 * GPS and Wi-Fi scans only for the target kinds the scanner has, and marks a kind with no targets
 * finished at once. If both kinds end up finished, NoTargetFound is reported on the UI thread;
 * otherwise the timeout is armed and running is set.
 */
package com.belvalia.ccn.android.ui

import android.app.Activity
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.WifiManager
import com.ralvovo.ama.util.cancel
import com.ralvovo.ama.util.postDelay
import com.ralvovo.ama.util.threadUI

internal class CCNLocationScannerStartScanAction(private val activity: Activity) : (CCNLocationScanner) -> Unit {
    override fun invoke(that: CCNLocationScanner) {
        that.logger.debug("startScan() called, started: " + that.running + ", targets: " + that.targets)

        // A round already in flight is left alone; settling a result or releasing the scanner
        // clears running.
        if (that.running)
            return

        // With no targets there is nothing to match, so no state is touched.
        if (that.targets.isEmpty()) {
            that.logger.warn("You should setup scanning targets before scanning")
            return
        }

        that.activity = activity
        // reset state
        that.hasResult = false
        that.gpsScanFinished = false
        that.wifiScanFinished = false

        that.timeoutRunnable.cancel()
        that.wifiScanner.cancelContinuousScanning()

        that.matchedTarget = null
        // reset state, removes old targets
        that.lastGPSTargets.clear()
        that.lastWifiTargets.clear()

        // started stays true across rounds until release, so repeated startScan calls do not
        // register the receiver twice.
        if (!that.started) {
            activity.registerReceiver(that.broadcastReceiver, IntentFilter().apply {
                addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            })
        }

        that.started = true

        // GPS
        if (that.hasGPSTarget) {
            that.startGPSScan()
        } else {
            that.gpsScanFinished = true
        }

        // WiFi
        if (that.hasWifiTarget) {
            that.startWifiScan()
        } else {
            that.wifiScanFinished = true
        }

        // True only when the scanner has neither GPS nor Wi-Fi targets, so no scan was launched
        // and no timer is needed.
        if (that.gpsScanFinished && that.wifiScanFinished) {
            threadUI(CCNLocationScannerReportNoTargetFoundTask(that))
        } else {
            // Armed only when at least one scan was launched; running blocks a second start until
            // the round settles or is released.
            that.timeoutRunnable.postDelay(30_000)
            that.running = true
        }
    }
}
