/*
 * Handles the actions of a punch row in the fragment's list. clockAgain builds a new request from
 * the row's ids and the fragment's locationScanner state, then hands it to doClockingAgain, which
 * asks for confirmation in a dialog and submits the request as an update. goMakeUp and lateAppeal
 * write a punch date onto the row's item and open another page through the shared view model. Each
 * call reads the scanner, clock config, selected date, tid and did from the fragment at the moment
 * it runs.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.content.Intent
import android.view.View
import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchPlaceEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.ui.CCN102M2ClockItemView
import com.belvalia.ccn.android.ui.CCNLocationScanner
import com.belvalia.ccn.android.ui.CCNUtils
import com.belvalia.ccn.android.ui.isAllowRemoteClock
import com.belvalia.ccn.android.resource.CCN102MRsc
import com.belvalia.map.GeoType
import com.belvalia.map.LocationServiceProvider
import com.belvalia.map.MapPickerResult
import com.cydador.bdd.android.util.DialogHelper
import com.ralvovo.ama.data.DialogTypeEnum
import com.ralvovo.ama.data.GeoPoint
import com.ralvovo.ama.data.Hhmm
import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.MacAddress
import com.ralvovo.ama.http.RestRscHolder
import com.ralvovo.ama.util.doLongTermTask
import com.ralvovo.ama.util.threadUISafe

class CCNList102M2ForCCNFragmentPunchItemActionCallback(AFragment: CCNList102M2ForCCNFragment) : CCN102M2ClockItemView.ClockItemCallback {

    val fragment = AFragment

    override fun clockAgain(item: ClockPunchReqEbo) {
        val currentTarget = fragment.locationScanner.matchedTarget
        // The punch counts as inside only when the scanner has a matched target that is still in
        // range; with no matched target it counts as outside.
        var inside = currentTarget?.let { (fragment.locationScanner.isStillInRange(it)) } ?: false

        // Outside the range, the request goes on only if the clock config allows remote clocking;
        // otherwise alert 640 is shown and nothing is sent.
        if(!inside && !fragment.clockCfg.isAllowRemoteClock()) {
            fragment.showErrorAlert(640)
            return
        }

        // Only the two request ids are copied from the row; the place and location are filled in
        // below.
        val targetEbo = ClockPunchReqEbo()
        targetEbo.reqOidEnc = item.reqOidEnc
        targetEbo.reqOid = item.reqOid

        if (!inside) {
            // outside
            val gpsLocation= fragment.locationScanner.lastGPSLocation
            if(gpsLocation!= null) {
                // Looks up an address for the last GPS fix, using GeoType.Global for a Google
                // location and GeoType.China otherwise. The request is sent from inside the
                // callback, and the callback's error argument is not checked.
                LocationServiceProvider.retrieveAddressAsync(fragment.requireActivity(), gpsLocation.lat, gpsLocation.lng,
                        if (gpsLocation.isGoogleLocation) GeoType.Global else GeoType.China, true
                    ) { lat: Double, lng: Double, name: String?, e: Throwable? ->
                        var mapPickResult = MapPickerResult(lat, lng, null, name)
                        val gpsPlaceAddr = mapPickResult.style2String

                        targetEbo.place = PunchPlaceEnum.OtherCity
                        targetEbo.gpsPlace = gpsPlaceAddr
                        // GeoPoint takes longitude first, which is the reverse of the callback's
                        // lat, lng order.
                        targetEbo.gpsLocation = GeoPoint(lng, lat)
                        doClockingAgain(targetEbo)
                    }
            } else {
                fragment.showErrorAlert(606)
            }
        } else {
            // clockinside
            if(currentTarget is CCNLocationScanner.WifiTarget) {
                targetEbo.place = PunchPlaceEnum.InOffice
                targetEbo.wifiPoint = currentTarget.wifiSSID
                targetEbo.wifiMac = MacAddress(currentTarget.wifiMAC)
            } else if(currentTarget is CCNLocationScanner.GPSTarget) {
                targetEbo.place = PunchPlaceEnum.InOffice
                targetEbo.gpsPlace = currentTarget.name
                targetEbo.gpsLocation = GeoPoint(currentTarget.lng, currentTarget.lat)
            } else {
                fragment.logger.warn("Invalid target type: $currentTarget")
                return
            }

            doClockingAgain(targetEbo)
        }
    }

    /**
     * Shows a two-button confirmation dialog in which only the second button has a listener. That
     * listener dismisses the dialog and runs saveFromUpdate102M3Sync with the fragment's tid
     * through doLongTermTask; the second lambda then handles the result.
     */
    fun doClockingAgain(targetEbo: ClockPunchReqEbo) {
        fragment.threadUISafe(true) {
            val msgDlgBd = DialogHelper.getMessageDialog(fragment.getContext(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null, fragment.getString(R.string.ccn_102m_1_ppContent_clockAgain))
            msgDlgBd.setButtonListeners(null, View.OnClickListener { v: View? ->
                msgDlgBd.dismiss()
                doLongTermTask(fragment, {
                    val rsc: CCN102MRsc = RestRscHolder.getObjectMap(CCN102MRsc::class.java)
                    return@doLongTermTask rsc.saveFromUpdate102M3Sync(targetEbo, Ids().tid(fragment.tid))
                },
                { restResult ->
                    if(restResult.isSuccess) {
                        // On success the returned entity is shown, with reloadCurrentDay as the
                        // dialog callback.
                        CCNUtils.showCCNDialog(fragment.requireActivity(), restResult.entity) {
                            fragment.reloadCurrentDay()
                        }
                    } else {
                        val restException = restResult.restException
                        // Error code 14105 reloads the day without showing a dialog; any other
                        // failure is not handled here.
                        if(restException?.errorCode == 14105) {
                            fragment.reloadCurrentDay()
                            return@doLongTermTask
                        }
                    }

                })
            })
            msgDlgBd.show()
        }
    }

    override fun goMakeUp(item: ClockPunchReqEbo) {
        // A locked state for the fragment's did stops the make-up flow and shows the locked dialog
        // instead.
        if (fragment.paidLockUtil.isLockedStateByDid(fragment.did)) {
            fragment.paidLockUtil.showLockedDialog(fragment.requireActivity())
            return
        }

        var selectedDate = fragment.selectedDate
        // Only a clock-out can move to the next day. It compares the part of clockInTime before
        // '~' with the part of clockOutTime after it. With 22:00~23:00 and 05:00~06:00, 22:00
        // compares greater than 06:00, so the date gets one extra day.
        if(item.type == PunchTypeEnum.ClockOut) {
            val clockInHHmm = Hhmm(fragment.clockCfg.clockInTime.split("~")[0])
            val clockOutHHmm = Hhmm(fragment.clockCfg.clockOutTime.split("~")[1])
            if(clockInHHmm.compareTo(clockOutHHmm) > 0) {
                // CASE: 10:00 ~ 09:00, to convert into D + 1
                selectedDate = selectedDate.plusDay(1)
            }
        }

        // Writes the date into the row's own item object, which is then sent in the intent.
        item.punchDate = selectedDate.domainCal.time

        val intent = Intent()
        intent.putExtra("ARG_KEY_EBO", item)
        val sharedViewModel = fragment.sharedViewModel
        sharedViewModel.goToNextPage("ccn", "Create102M4", intent)
    }

    override fun lateAppeal(item: ClockPunchReqEbo) {
        // There is no lock check or next-day shift here; the selected date is used as is for the
        // Update102M5 page.
        item.punchDate = fragment.selectedDate.domainCal.time

        val intent = Intent()
        intent.putExtra("ARG_KEY_EBO", item)
        val sharedViewModel = fragment.sharedViewModel
        sharedViewModel.goToNextPage("ccn", "Update102M5", intent)
    }

}
