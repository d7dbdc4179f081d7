/*
 * Wraps one shift clock-out call as a suspend function that a caller can hold and run later.
 * Invoking it builds the request from the view model and the scanning target with type
 * ShiftClockOut, then sends it for the model's tid.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.ui.CCNLocationScanner
import com.ralvovo.ama.data.RestResult
import kotlinx.coroutines.flow.first

/** 下班打卡（班表）請求物件。 */
internal class CCNList102M2SharedViewModelShiftClockOutRequestTask(
        private val model: CCNList102M2SharedViewModel,
        private val target: CCNLocationScanner.ScanningTarget
) :
        suspend () -> RestResult<ClockPunchReqEbo> {
    /**
     * Only the first emitted result is taken and collection then stops; a flow that completes
     * without emitting throws NoSuchElementException.
     */
    override suspend fun invoke(): RestResult<ClockPunchReqEbo> =
            model.repo.doShiftClockOut(model.tid,
                                       model.toShiftReqData(target, PunchTypeEnum.ShiftClockOut)).first()
}
