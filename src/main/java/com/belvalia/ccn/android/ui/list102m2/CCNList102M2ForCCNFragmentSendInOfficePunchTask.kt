/*
 * Builds an in-office punch request with the fragment's current punch type from a matched scan
 * target. It sends the request synchronously through the fragment's rsc and returns the RestResult
 * to the caller.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchPlaceEnum
import com.belvalia.ccn.android.ui.CCNLocationScanner
import com.ralvovo.ama.data.GeoPoint
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.MacAddress
import com.ralvovo.ama.data.RestResult

class CCNList102M2ForCCNFragmentSendInOfficePunchTask(val fragment: CCNList102M2ForCCNFragment, val target: CCNLocationScanner.ScanningTarget) : () -> RestResult<ClockPunchReqEbo> {
    override fun invoke(): RestResult<ClockPunchReqEbo> {
        val ebo = ClockPunchReqEbo()
        ebo.type = fragment.currentPunchType
        ebo.place = PunchPlaceEnum.InOffice

        // A GPS target adds its coordinates, longitude first, and its name; a Wi-Fi target adds
        // its SSID and MAC. Any other target is sent with type and place only.
        if(target is CCNLocationScanner.GPSTarget) {
            ebo.gpsLocation = GeoPoint(target.lng, target.lat)
            ebo.gpsPlace = target.name
        } else if(target is CCNLocationScanner.WifiTarget) {
            ebo.wifiPoint = target.wifiSSID
            ebo.wifiMac = MacAddress(target.wifiMAC)
        }

        return fragment.rsc.saveFromCreate102M3Sync(ebo, Ids().tid(fragment.tid))
    }
}
