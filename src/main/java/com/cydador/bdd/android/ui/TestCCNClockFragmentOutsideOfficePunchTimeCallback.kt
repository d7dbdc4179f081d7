/*
 * Receives the picked punch time in milliseconds and records a punch for the current employee with
 * the stored type, location and remark, setting the place to OtherCity. location and remark may be
 * null.
 */
package com.cydador.bdd.android.ui

import com.belvalia.ccn.android.data.PunchPlaceEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.map.MapPickerResult

internal class TestCCNClockFragmentOutsideOfficePunchTimeCallback(private val fragment: TestCCNClockFragment, private val punchType: PunchTypeEnum, private val location: MapPickerResult?, private val remark: String?) : (Long) -> Unit {
    override fun invoke(punchTimeMillis: Long) {
        fragment.doPunchAtTime(
                fragment.currentEmpOid, // empId
                PunchPlaceEnum.OtherCity,
                punchType,
                location,
                punchTimeMillis,
                remark
        )
    }
}
