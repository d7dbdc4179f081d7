/*
 * Wraps one end-of-break shift call as a suspend function that a caller can hold and run later.
 * Invoking it builds a ShiftEndBreak request from the view model and the scanning target, adds the
 * pairKey given to this task, and sends it for the model's tid.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.ui.CCNLocationScanner
import com.ralvovo.ama.data.RestResult
import kotlinx.coroutines.flow.first

/** 結束休息（班表）請求物件。 */
internal class CCNList102M2SharedViewModelShiftEndBreakRequestTask(
        private val model: CCNList102M2SharedViewModel,
        private val target: CCNLocationScanner.ScanningTarget, private val pairKey: String
) :
        suspend () -> RestResult<ClockPunchReqEbo> {
    override suspend fun invoke(): RestResult<ClockPunchReqEbo> {
        // pairKey is set after toShiftReqData returns, so it replaces any value that builder put
        // there.
        val data = model.toShiftReqData(target, PunchTypeEnum.ShiftEndBreak).also { it.pairKey = this.pairKey }
        return model.repo.doShiftEndBreak(
                model.tid,
                data).first()
    }
}
