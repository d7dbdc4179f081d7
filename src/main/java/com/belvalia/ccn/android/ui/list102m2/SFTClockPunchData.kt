/*
 * Builds a display-ready row model for one shift punch from a ClockPunchData, and keeps the raw
 * data and the scheduled time alongside it. parse derives the clock-in flag, a localized shift
 * label, the formatted scheduled time, the three button flags and a hint variant chosen from the
 * punch result. CCNUtils formats both the scheduled time and the actual punch time against the
 * same punch date.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.content.Context
import com.belvalia.bdd.R
import com.belvalia.ccn.android.data.ClockPunchData
import com.belvalia.ccn.android.data.PunchResultEnum
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.ui.CCNDate
import com.belvalia.ccn.android.ui.CCNUtils
import java.util.Date

/**
 * time holds the regular (scheduled) punch time passed to parse, not the actual punch time, and
 * timeString is its formatted form.
 */
data class SFTClockPunchData(
    val isClockIn: Boolean,
    val shiftName : String,
    val timeString : String,
    val showMakeupButton : Boolean,
    val showAppealButton : Boolean,
    val showUpdateButton : Boolean,
    val hintText: SFTHintText,
    val data: ClockPunchData,
    val time: Date,
) {
    companion object {
        fun parse(
            context: Context,
            data: ClockPunchData,
            shiftName: String,
            punchDate: CCNDate,
            regularPunchTime: Date,
        ): SFTClockPunchData {
            // Any punch type other than ShiftClockIn is treated as clock-out, so it gets the
            // shift-end label.
            val isClockIn = data.type == PunchTypeEnum.ShiftClockIn
            val shiftNameString = context.getString(if (isClockIn) R.string.ccn_102m_2_listItem_shiftStartTime else R.string.ccn_102m_2_listItem_shiftEndTime, shiftName)
            val timeString = CCNUtils.getDisplayPunchTime(punchDate, regularPunchTime)

            val showMakeupButton = data.showMakeUpButton
            val showAppealButton = data.showAppealButton
            val showUpdateButton = data.showUpdateButton

            // On-time results and the late, early and appeal results show the actual punch time
            // after the result text. Missing and make-up results show only the result text, NotYet
            // shows a fixed not-signed-in string, and any other result falls through to Other.
            val hintText = when(data.result){
                PunchResultEnum.NotYet -> SFTHintText.NotYet(context.getString(R.string.ccn_102m_1_status_noSignIn))
                PunchResultEnum.OuterOnTime, PunchResultEnum.OnTime -> SFTHintText.Clocked(context.getString(R.string.ccn_102m_1_status_signed), CCNUtils.getDisplayPunchTime(punchDate, data.punchTime))
                PunchResultEnum.Missing, PunchResultEnum.ShiftPunchMakeUp -> SFTHintText.Abnormal(data.result.toString(context))
                PunchResultEnum.GoBackEarly, PunchResultEnum.OuterGoBackEarly, PunchResultEnum.ComeLate, PunchResultEnum.OuterComeLate, PunchResultEnum.ShiftPunchAppeal -> SFTHintText.Abnormal(result = data.result.toString(context), time = CCNUtils.getDisplayPunchTime(punchDate, data.punchTime))
                else -> SFTHintText.Other(data.result.toString(context))
            }

            return SFTClockPunchData(
                isClockIn = isClockIn,
                shiftName = shiftNameString,
                showMakeupButton = showMakeupButton,
                showAppealButton = showAppealButton,
                showUpdateButton = showUpdateButton,
                hintText = hintText,
                data = data,
                time = regularPunchTime,
                timeString = timeString
            )
        }
    }
}
