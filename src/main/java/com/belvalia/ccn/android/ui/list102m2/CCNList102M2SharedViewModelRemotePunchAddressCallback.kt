/*
 * Takes the result of an address lookup and turns it into a remote shift punch. The punch is a
 * clock-in or clock-out at OtherCity, carrying the formatted place name and the coordinates. It
 * then starts doUpdateShiftClockingTime in viewModelScope with the activity and the built data.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.belvalia.ccn.android.data.ClockPunchData
import com.belvalia.ccn.android.data.PunchPlaceEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.map.MapPickerResult
import com.ralvovo.ama.data.GeoPoint
import kotlinx.coroutines.launch

internal class CCNList102M2SharedViewModelRemotePunchAddressCallback(
    private val viewModel: CCNList102M2SharedViewModel,
    private val isClockIn: Boolean,
    private val activity: Activity
) : (Double, Double, String?, Throwable?) -> Unit {

    override fun invoke(latitude: Double, longitude: Double, address: String?, e: Throwable?) {
        // The error argument is ignored, and a null address is still passed into MapPickerResult
        // to build the place text.
        val gpsPlace = MapPickerResult(latitude, longitude, null, address).style2String

        val data = ClockPunchData().apply {
            type = if (isClockIn) {
                PunchTypeEnum.ShiftClockIn
            } else {
                PunchTypeEnum.ShiftClockOut
            }
            place = PunchPlaceEnum.OtherCity
            this.gpsPlace = gpsPlace
            // GeoPoint takes longitude first, which is the reverse of this callback's parameter
            // order.
            gpsLocation = GeoPoint(longitude, latitude)
        }

        viewModel.viewModelScope.launch {
            viewModel.doUpdateShiftClockingTime(activity, isClockIn, data)
        }
    }
}
