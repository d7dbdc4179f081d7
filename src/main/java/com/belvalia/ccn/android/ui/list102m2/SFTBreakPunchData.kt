/*
 * Turns one ShiftBreakData record into the display fields for a break-punch row, and keeps the
 * source record alongside them. The fields are a time text, two button flags copied as they are,
 * and a status text. parse works out each field in turn. The status text depends on the button
 * flags, so it is null whenever either button is shown.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.content.Context
import com.belvalia.ccn.android.data.PunchResultEnum
import com.belvalia.ccn.android.data.ShiftBreakData
import com.belvalia.ccn.android.ui.CCNDate
import com.belvalia.ccn.android.ui.CCNUtils

data class SFTBreakPunchData(
    /** 實際打卡時間 */
    val timeSpanString: String?,
    /** 是否顯示「申訴」 */
    val showAppealButton: Boolean,
    /** 是否顯示「取消」 */
    val showCancelButton: Boolean,
    /** 狀態文字 */
    val statusText: String?,
    /** 原打卡資料 */
    val data: ShiftBreakData,
) {
    companion object {
        fun parse(context: Context,
                  punchDate: CCNDate,
                  data: ShiftBreakData
        ): SFTBreakPunchData {
            // A make-up record or one with no start time shows no time. A start with no end shows
            // a single time, and a start with an end shows a duration.
            val timeSpanString =
                if (data.result == PunchResultEnum.ShiftBreakMakeUp || data.startTime == null)
                    null
                else if (data.endTime == null)
                    CCNUtils.getDisplayPunchTime(punchDate, data.startTime)
                else
                    CCNUtils.getDisplayPunchDuration(punchDate, data.startTime, data.endTime)

            val showAppealButton = data.showAppealButton
            val showCancelButton = data.showCancelButton

            // Order matters: the button flags are checked first, so an appeal or cancel result
            // with a visible button still gets no status text.
            val statusText =
                if (showAppealButton || showCancelButton) {
                    // 無狀態文字
                    null
                } else if (data.result == PunchResultEnum.ShiftBreakAppeal || data.result == PunchResultEnum.ShiftBreakCancel) {
                    // 既不允許「申訴」也不允許「取消」時，改為展示打卡結果文字
                    data.result.toString(context)
                } else if (data.result == PunchResultEnum.ShiftBreakMakeUp) {
                    // 小休補資料申請中：顯示打卡結果文字 + 申請的時間區間
                    val duration = CCNUtils.getDisplayPunchDuration(punchDate, data.reqStartTime, data.reqEndTime)
                    "${data.result.toString(context)} $duration"
                } else {
                    null
                }

            return SFTBreakPunchData(timeSpanString, showAppealButton, showCancelButton, statusText, data)
        }
    }
}
