/*
 * Decides whether the device is at one of a set of allowed places. GPS fixes are checked against
 * coordinate targets that each have a distance limit, and Wi-Fi scan results are checked against
 * access-point targets. setupScanningTargets builds the target list from clock, GPS and Wi-Fi
 * configs, and startScan and release pass action objects to synchronized_. The GPS callback, the
 * Wi-Fi callback and timeoutRunnable all feed into onResult, which takes a target, a result type
 * or a failure reason. The latest matches stay in lastGPSTargets and lastWifiTargets for
 * isStillInRange, and broadcastReceiver clears them when Wi-Fi or location providers go off.
 */
package com.belvalia.ccn.android.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.belvalia.map.BDDLocationClientType
import com.belvalia.map.BddLocation
import com.belvalia.map.ILocationClient
import com.cydador.bdd.android.data.cache.ClockCfg
import com.cydador.bdd.android.data.cache.GpsCfg
import com.cydador.bdd.android.data.cache.WifiCfg
import com.ralvovo.ama.util.GPSManager
import com.ralvovo.ama.util.WifiScanner
import com.ralvovo.ama.util.bgSilent
import com.ralvovo.ama.util.synchronized_
import com.ralvovo.ama.util.threadUIReuse
import com.ralvovo.ama.widget.LoadingIndicatorDialog
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CCNLocationScanner {
    companion object {
        /**
         * Wait between Wi-Fi scans, 60 × 1000 = 60,000 ms, passed to WifiScanner.startScan.
         */
        private const val WIFI_SCANNING_INTERVAL: Long = 60 * 1000
        private const val TIMEOUT_POSITIONING: Long = 30 * 1000
    }

    /**
     * Lateinit, so it must be assigned before startGPSScan builds its loading dialog from it.
     */
    internal lateinit var activity: Activity

    internal val logger: Logger = LoggerFactory.getLogger(this::class.java)

    /**
     * Resolved on first access through CCNLocationScannerAppContextProvider, not taken from
     * activity.
     */
    internal val context: Context by lazy(CCNLocationScannerAppContextProvider)

    /**
     * Built on first access, which includes the isScannable check in broadcastReceiver; wiring
     * callback here sends every batch of scan results to wifiScannerCallback.
     */
    val wifiScanner: WifiScanner by lazy {
        WifiScanner(context).apply {
            this.callback = wifiScannerCallback
        }
    }

    /**
     * Replaced as a whole by setupScanningTargets and read by both match callbacks and the has*
     * checks.
     */
    internal val targets: MutableList<ScanningTarget> = mutableListOf()

    var callback: CCNLocationScannerCallback? = null

    val hasWifiTarget: Boolean
        get() = targets.any { it is WifiTarget }

    val hasGPSTarget: Boolean
        get() = targets.any { it is GPSTarget }

    internal var started: Boolean = false
    internal var running = false

    internal var hasResult: Boolean = false
    var matchedTarget: ScanningTarget? = null
        internal set

    internal var gpsScanFinished = false
    internal var wifiScanFinished = false

    internal var locationClientType: BDDLocationClientType? = null

    /**
     * True for one location client type, false for the other, and null while locationClientType is
     * unset.
     */
    val isGoogleLocationClient: Boolean?
        get() = when (locationClientType) {
            BDDLocationClientType.Google -> true
            BDDLocationClientType.Baidu -> false
            else -> null
        }

    /**
     * Answers from the last match lists, so a target counts as in range until a later callback or
     * broadcastReceiver clears those lists.
     */
    fun isStillInRange(target: ScanningTarget): Boolean =
            lastWifiTargets.contains(target) || lastGPSTargets.contains(target)

    fun hasTargets(): Boolean = targets.isNotEmpty()


    /**
     * Compares the generated list with targets by size, then by GPSTarget and WifiTarget equality,
     * ignoring order. Existing [A, B] against new [B, A] returns false and leaves targets
     * unchanged. Returns true only when the list was replaced.
     */
    fun setupScanningTargets(clockCfg: ClockCfg, gpsCfgList: List<GpsCfg>, wifiCfgList: List<WifiCfg>): Boolean {
        logger.debug("setupScanningTargets() called, clockCfg: $clockCfg, gpsCfgList size: ${gpsCfgList.size}, wifiCfgList size: ${wifiCfgList.size}")

        val scanningTargets = generateScanningTargets(clockCfg, gpsCfgList, wifiCfgList)

        return if (targets.size != scanningTargets.size || !targets.containsAll(scanningTargets)) {
            targets.clear()
            targets.addAll(generateScanningTargets(clockCfg, gpsCfgList, wifiCfgList))
            logger.debug("Setup targets finished, target: $targets")
            true
        } else {
            false
        }
    }

    private fun generateScanningTargets(clockCfg: ClockCfg, gpsCfgList: List<GpsCfg>, wifiCfgList: List<WifiCfg>): List<ScanningTarget> {
        val targets = mutableListOf<ScanningTarget>()
        if (gpsCfgList.isNotEmpty()) {
            targets.addAll(gpsCfgList.map { gpsCfg ->
                val userCoords = gpsCfg.gpsLocation.split(",").map { it.toDoubleOrNull() ?: 0.0 }
                // A missing maxGpsDist falls back to 300.
                val maxDist = gpsCfg.maxGpsDist ?: 300
                GPSTarget(userCoords[1], userCoords[0], maxDist, gpsCfg.gpsPlace)
            })
        }

        // A fixed GPS target with maxDistance 0 is added only when there are no GPS configs and
        // the clock config allows remote clock.
        if (gpsCfgList.isEmpty() && clockCfg.isAllowRemoteClock()) {
            targets.add(GPSTarget(50.0, 50.0, 0, "For remote clock"))
        }

        if (wifiCfgList.isNotEmpty()) {
            // A null Wi-Fi point or MAC becomes an empty string; the third flag is true only when
            // wifiCheckPolicyEnum equals 1.
            targets.addAll(wifiCfgList.map { wifiCfg ->
                WifiTarget(wifiCfg.wifiPoint ?: "", wifiCfg.wifiMac ?: "", clockCfg.wifiCheckPolicyEnum == 1)
            })
        }
        return targets
    }

    fun startScan(activity: Activity) {
        synchronized_(CCNLocationScannerStartScanAction(activity))
    }

    fun release() {
        synchronized_(CCNLocationScannerReleaseResourcesAction)
    }

    internal var locationClient: ILocationClient? = null

    /**
     * With no location client yet, shows a loading dialog inside threadUIReuse and hands client
     * creation to a background task. Otherwise it attaches locationCallback and starts the
     * existing client. gpsTargets is only logged.
     */
    internal fun startGPSScan() {
        val gpsTargets = targets.filterIsInstance<GPSTarget>()

        logger.debug("startGPSScan() called, GPS targets: $gpsTargets")

        val locationClient = this.locationClient
        if (locationClient === null) {
            threadUIReuse {
                // Created once and reused on later calls; back and touch outside cannot dismiss
                // it.
                if (countryRetrievingLoadingDialog == null) {
                    countryRetrievingLoadingDialog = LoadingIndicatorDialog(activity).apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                    }
                }
                countryRetrievingLoadingDialog?.show()

                bgSilent(CCNLocationScannerCreateLocationClientTask(this@CCNLocationScanner))
            }
        } else {
            showPositioningDialog()
            locationClient.onLocationChangedCallback = locationCallback

            logger.debug("Start GPS scanning.")
            locationClient.start()
        }
    }

    /**
     * A mocked fix that is not last-known clears the GPS matches and fails with LocationSpoofing.
     * A mocked last-known fix is only logged. Mocked fixes of either kind reset lastGPSLocation to
     * null.
     */
    internal val locationCallback: (BddLocation) -> Unit = { locationInfo: BddLocation ->

        logger.debug("Get location update: $locationInfo")

        if (locationInfo.isMocked) {
            if (!locationInfo.isLastKnown) {
                lastGPSTargets.clear()

                onResult(null, ResultType.GPS, FailedReason.LocationSpoofing)
            } else {
                logger.warn("Ignore the last known with mocked one.")
            }

            lastGPSLocation = null
        } else {

            val time1 = System.currentTimeMillis()

            // Pairs of (distance, target), nearest first
            @Suppress("UNCHECKED_CAST")
            val matched =
                    (targets.asSequence().filter(CCNLocationScannerGpsTargetOnlyFilter) as Sequence<GPSTarget>)
                            .map(CCNLocationScannerGpsTargetDistanceMapper(locationInfo))
                            .sortedWith(CCNLocationScannerNearestFirstComparator<GPSTarget>())
                            .filter(CCNLocationScannerGpsTargetInRangeFilter(this@CCNLocationScanner))
                            .toList()

            // The first pair is the nearest in-range target: with A at 120 m and B at 40 m, both
            // within their limits, matched is [(40, B), (120, A)], B is reported, and both go into
            // lastGPSTargets.
            val distanceToMatchedTarget = matched.firstOrNull()

            logger.debug("Filter location distance, spent: ${System.currentTimeMillis() - time1}ms, matched: ${distanceToMatchedTarget?.second}, distance(m): ${distanceToMatchedTarget?.first}")
            logger.debug("Matched GPS list: $matched")

            // Set before onResult, so the flag is already true when the result is settled.
            gpsScanFinished = true

            if (distanceToMatchedTarget != null) {
                lastGPSTargets.clear()
                lastGPSTargets.addAll(matched.map { it.second })

                onResult(distanceToMatchedTarget.second, ResultType.GPS, null)
            } else {
                lastGPSTargets.clear()

                onResult(null, ResultType.GPS, FailedReason.NoTargetMatched)
            }

            // Stored only for non-mocked fixes, after the result has been reported.
            lastGPSLocation = locationInfo
        }
    }

    /**
     * Shows the positioning dialog, then starts the scanner and asks for repeated scans every
     * WIFI_SCANNING_INTERVAL.
     */
    internal fun startWifiScan() {
        val wifiTargets = targets.filterIsInstance<WifiTarget>()

        logger.debug("startWifiScan() called, Wifi targets: $wifiTargets")

        showPositioningDialog()

        logger.debug("Start Wifi scanning.")
        wifiScanner.start()
        wifiScanner.startScan(WIFI_SCANNING_INTERVAL)
    }

    var lastGPSLocation: BddLocation? = null
        private set

    val lastGPSTargets = mutableListOf<GPSTarget>()
    val lastWifiTargets = mutableListOf<WifiTarget>()

    /**
     * Every outcome from GPS, Wi-Fi or the timeout is wrapped in a
     * CCNLocationScannerSettleScanResultAction and passed to synchronized_.
     */
    private fun onResult(target: ScanningTarget?, type: ResultType?, failedReason: FailedReason?) {
        synchronized_(CCNLocationScannerSettleScanResultAction(target, type, failedReason))
    }

    /**
     * Lazy, so a single Runnable instance is reused; it reports TimeoutFired with no target and no
     * result type.
     */
    internal val timeoutRunnable by lazy { Runnable { onResult(null, null, FailedReason.TimeoutFired) } }

    /**
     * Keeps the Wi-Fi targets seen in the scan results in target-list order, so the first
     * configured match wins. A match replaces lastWifiTargets with all matches, and no match
     * empties it and reports NoTargetMatched.
     */
    private val wifiScannerCallback: (List<ScanResult>) -> Unit = { results: List<ScanResult> ->
        logger.debug("Get Wifi results, size: ${results.size}")

        val time1 = System.currentTimeMillis()

        @Suppress("UNCHECKED_CAST")
        val matched = (targets.asSequence().filter(CCNLocationScannerWifiTargetOnlyFilter) as Sequence<WifiTarget>)
                .filter(CCNLocationScannerWifiTargetSeenInScanFilter(results))
                .toList()

        val matchedTarget = matched.firstOrNull()

        logger.debug("Filter Wifi result, spent: ${System.currentTimeMillis() - time1}ms, matched: $matchedTarget")
        logger.debug("Matched Wifi list: $matched")

        wifiScanFinished = true

        if (matchedTarget != null) {
            lastWifiTargets.clear()
            lastWifiTargets.addAll(matched)

            onResult(matchedTarget, ResultType.Wifi, null)
        } else {
            lastWifiTargets.clear()

            onResult(null, ResultType.Wifi, FailedReason.NoTargetMatched)
        }
    }

    /**
     * Wi-Fi becoming unscannable drops the Wi-Fi matches. Location positioning turning off drops
     * both match lists and the last GPS fix, after which isStillInRange returns false.
     */
    internal val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    // intent cannot be null here, because its action matched.
                    val wifiState = intent!!.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                    val prevWifiState = intent.getIntExtra(WifiManager.EXTRA_PREVIOUS_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)

                    logger.debug("Wifi state change from $prevWifiState to $wifiState")

                    if (!wifiScanner.isScannable) {
                        logger.debug("Wifi is not scannable now, clear Wifi matched results.")
                        lastWifiTargets.clear()
                    }
                }
                LocationManager.PROVIDERS_CHANGED_ACTION -> {
                    if (!GPSManager.isGPSPositioningEnabled()) {
                        logger.debug("GPS is turning off, clear all matched results.")

                        lastWifiTargets.clear()
                        lastGPSTargets.clear()
                        lastGPSLocation = null
                    }
                }
            }
        }

    }

    /**
     * hashCode hashes a string of the same four fields that equals compares, so equal targets
     * always hash equally.
     */
    data class GPSTarget(val lat: Double, val lng: Double, val maxDistance: Int, val name: String) : ScanningTarget(name) {
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is GPSTarget -> {
                    other.lat == lat && other.lng == lng && other.name == name && other.maxDistance == maxDistance
                }
                else -> false
            }
        }

        override fun hashCode(): Int {
            return "lat:$lat, lng:$lng, name:$name, maxDistance:$maxDistance".hashCode()
        }

        override fun toString(): String {
            return "GPSTarget(lat=$lat, lng=$lng, maxDistance=$maxDistance, name=$name)"
        }
    }

    /**
     * Equality covers SSID, MAC and the SSID flag, and hashCode uses the same three fields.
     */
    data class WifiTarget(val wifiSSID: String, val wifiMAC: String, val useWifiSSID: Boolean) : ScanningTarget(wifiSSID) {
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is WifiTarget -> {
                    other.wifiSSID == wifiSSID && other.wifiMAC == wifiMAC && other.useWifiSSID == useWifiSSID
                }
                else -> false
            }
        }

        override fun hashCode(): Int {
            return "WifiSSID:$wifiSSID, mac:$wifiMAC, useWifiSSID:$useWifiSSID".hashCode()
        }

        override fun toString(): String {
            return "WifiTarget(wifiSSID=$wifiSSID, wifiMAC=$wifiMAC, useWifiSSID=$useWifiSSID)"
        }
    }

    /**
     * Base of both target kinds: GPSTarget passes its name and WifiTarget its SSID as displayName.
     */
    open class ScanningTarget(val displayName: String)

    interface CCNLocationScannerCallback {
        fun onSuccess(target: ScanningTarget)
        fun onFailed(reason: FailedReason)
    }

    enum class FailedReason {
        NoTargetMatched,
        LocationSpoofing,
        TimeoutFired,
        NoTargetFound
    }

    enum class ResultType {
        GPS,
        Wifi
    }

    /**
     * Hands the work to a shared action through synchronized_.
     */
    internal fun showPositioningDialog() {
        synchronized_(CCNLocationScannerShowPositioningDialogAction)
    }

    internal fun dismissPositioningDialog() {
        // Does nothing if no dialog has been assigned.
        positioningDialog?.dismiss()
    }

    internal var positioningDialog: LoadingIndicatorDialog? = null

    internal var countryRetrievingLoadingDialog: LoadingIndicatorDialog? = null
}
