/*
 * Wraps one shift clock-in call as a suspend function that a caller can hold and run later.
 * Invoking it builds the request from the view model and the scanning target with type
 * ShiftClockIn, then sends it for the model's tid.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.data.PunchTypeEnum
import com.belvalia.ccn.android.ui.CCNLocationScanner
import com.ralvovo.ama.data.RestResult
import kotlinx.coroutines.flow.first

/** 上班打卡（班表）請求物件。 */
internal class CCNList102M2SharedViewModelShiftClockInRequestTask(
        private val model: CCNList102M2SharedViewModel,
        private val target: CCNLocationScanner.ScanningTarget
) :
        suspend () -> RestResult<ClockPunchReqEbo> {
    /**
     * first() suspends until the repository flow emits, then stops collecting, so each call yields
     * one RestResult; an empty flow throws NoSuchElementException.
     */
    override suspend fun invoke(): RestResult<ClockPunchReqEbo> =
            model.repo.doShiftClockIn(model.tid,
                                      model.toShiftReqData(target, PunchTypeEnum.ShiftClockIn)).first()
}
