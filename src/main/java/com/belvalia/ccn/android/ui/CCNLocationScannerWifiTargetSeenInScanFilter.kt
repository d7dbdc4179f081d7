/*
 * Predicate over a WifiTarget that is true when any scan result matches it, by exact SSID or by
 * case-insensitive BSSID as useWifiSSID selects; an empty result list gives false.
 */
package com.belvalia.ccn.android.ui

import android.net.wifi.ScanResult

internal class CCNLocationScannerWifiTargetSeenInScanFilter(private val wifiResults: List<ScanResult>)
    : (CCNLocationScanner.WifiTarget) -> Boolean {
    override fun invoke(target: CCNLocationScanner.WifiTarget): Boolean {
        return wifiResults.any { wifiResult ->
            if (target.useWifiSSID) {
                wifiResult.SSID == target.wifiSSID
            } else {
                wifiResult.BSSID.equals(target.wifiMAC, ignoreCase = true)
            }
        }
    }
}
