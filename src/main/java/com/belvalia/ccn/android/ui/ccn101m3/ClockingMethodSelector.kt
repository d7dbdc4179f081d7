/*
 * Turns a read-only punch-point field into a launcher for the clocking-method picker, remembers
 * the method that picker returns, and copies it into a punch request. The init block starts the
 * picker for a result, passing tid and the current choice. onActivityResult stores the returned
 * method and shows it in the field. saveEntityBG writes the stored method into the request entity,
 * and onOptionsItemSelected refuses save while nothing is stored. The host screen must forward
 * both callbacks, or the choice never updates and the check never runs.
 */
package com.belvalia.ccn.android.ui.ccn101m3

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchPlaceEnum
import com.belvalia.ccn.android.data.PunchRuleEnum
import com.belvalia.ccn.android.ui.ccn101m3.SelectedClockingMethod.SelectedFaceDoData
import com.belvalia.ccn.android.ui.ccn101m3.SelectedClockingMethod.SelectedGPSData
import com.belvalia.ccn.android.ui.ccn101m3.SelectedClockingMethod.SelectedWifiData
import com.belvalia.codegen.R
import com.belvalia.codegen.widget.CgEditText
import com.cydador.acc.android.ui.SingleFragmentActivity_
import com.ralvovo.ama.data.MacAddress
import com.ralvovo.ama.util.ErrorMessageUtil_
import com.ralvovo.ama.util.RequestCodeStore

internal class ClockingMethodSelector(
    private val fragment: Fragment,
    private val punchPointField: CgEditText,
    private val tid: String,
) {
    /**
     * Resolved once at construction, so the fragment must already be attached (requireActivity
     * throws otherwise); used for the localized rule labels.
     */
    private val activity = fragment.requireActivity()

    /**
     * Stays null until the picker returns a method; while null, save is refused and saveEntityBG
     * leaves the entity untouched.
     */
    private var currentSelectedMethod: SelectedClockingMethod? = null

    init {
        punchPointField.editText.run {
            // Not focusable, so a tap opens the picker instead of the keyboard.
            isFocusable = false
            setTextIsSelectable(false)

            // The current choice goes in as preSelectedMethod so the picker can reopen on it; the
            // answer arrives in onActivityResult under PUNCH_POINT_PICKER.
            setOnClickListener { _ ->
                SingleFragmentActivity_.intent(fragment)
                        .fragmentClass(CCN101M3ClockingMethodSelectorFragment_::class.java.canonicalName)
                        .args(
                                CCN101M3ClockingMethodSelectorFragment_.builder()
                                        .tid(tid)
                                        .preSelectedMethod(currentSelectedMethod)
                                        .args()
                        )
                        .startForResult(RequestCodeStore.PUNCH_POINT_PICKER)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results, other request codes and results with no intent are ignored and keep
        // the previous choice.
        if (resultCode != Activity.RESULT_OK || requestCode != RequestCodeStore.PUNCH_POINT_PICKER || data == null) {
            return
        }

        (data.getParcelableExtra<Parcelable>(EXTRA_SELECTED_DATA) as? SelectedClockingMethod)
                ?.let { selectedMethod ->
                    currentSelectedMethod = selectedMethod

                    // The label is the rule name in brackets followed by the method name, e.g. a
                    // GPS point named Lobby shows as the GPS label in brackets then Lobby; the
                    // when has no else, so these three subtypes must cover SelectedClockingMethod.
                    punchPointField.setValue(when (selectedMethod) {
                        is SelectedWifiData -> "[${PunchRuleEnum.Wifi.toString(activity)}]${selectedMethod.name}"
                        is SelectedGPSData -> "[${PunchRuleEnum.Gps.toString(activity)}]${selectedMethod.name}"
                        is SelectedFaceDoData -> "[${PunchRuleEnum.FaceDo.toString(activity)}]${selectedMethod.name}"
                    })
                }
    }

    /**
     * Fills the given entity in place; fields belonging to the other two methods are left as they
     * were.
     */
    fun saveEntityBG(ebo: ClockPunchReqEbo?) {
        if (ebo == null) return

        val selectedMethod = currentSelectedMethod ?: return

        when (selectedMethod) {
            is SelectedWifiData -> {
                ebo.reqPlace = PunchPlaceEnum.InOffice
                ebo.reqWifiPoint = selectedMethod.name
                ebo.reqWifiMac = MacAddress(selectedMethod.macAddress)
            }
            is SelectedGPSData -> {
                // GPS is the only branch that can set OtherCity, and only when isRemote is true.
                ebo.reqPlace = if (selectedMethod.isRemote) PunchPlaceEnum.OtherCity else PunchPlaceEnum.InOffice
                ebo.reqGpsPlace = selectedMethod.name
                ebo.reqGpsLocation = selectedMethod.geoPoint
            }
            is SelectedFaceDoData -> {
                ebo.reqPlace = PunchPlaceEnum.InOffice
                ebo.reqFaceDeviceName = selectedMethod.name
                ebo.reqFaceDeviceOid = selectedMethod.faceDoDeviceOid
            }
        }
    }

    fun onOptionsItemSelected(activity: Activity, optId: Long): Boolean {
        // Returns true to consume the save action and show client error 809 when nothing is
        // chosen; any other option, or save with a choice, returns false so the caller handles it.
        return if (optId == R.id.option_save.toLong() && currentSelectedMethod == null) {
            ErrorMessageUtil_.getInstance_(activity).showMessageByClientErrorCode(activity, 809, null)
            true
        } else false
    }

    companion object {
        /**
         * Intent extra key under which the picker's result carries the chosen method.
         */
        const val EXTRA_SELECTED_DATA = "extra_selected_data"
    }
}
