/*
 * When a clock method is chosen, asks the fragment for a punch time and then records an in-office
 * clock-out for the current employee with that method and time.
 */
package com.cydador.bdd.android.ui

import com.belvalia.ccn.android.data.PunchPlaceEnum
import com.belvalia.ccn.android.data.PunchTypeEnum

internal class TestCCNClockFragmentInOfficeClockOutCallback(private val fragment: TestCCNClockFragment) : (Any) -> Unit {
    override fun invoke(clockMethod: Any) {
        // currentEmpOid is read when the time is picked, not when the method was chosen.
        fragment.showClockTimeSelector { punchTime: Long ->
            fragment.doPunchAtTime(
                    fragment.currentEmpOid, // empId
                    PunchPlaceEnum.InOffice,
                    PunchTypeEnum.ClockOut,
                    clockMethod,
                    punchTime
            )
        }
    }
}
