/*
 * Sends a shift break cancel for one break row. The argument carries only the row's pairKey, and
 * the repository call uses the view model's tid. The first emitted RestResult is returned to the
 * awaiting caller.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.belvalia.ccn.android.data.CancelBreakResultData
import com.belvalia.ccn.android.data.ClockPunchReqShiftCancelBreakArgData
import com.ralvovo.ama.data.RestResult
import kotlinx.coroutines.flow.first

/** 取消休息時間（班表）請求物件。 */
internal class CCNList102M2SharedViewModelCancelBreakRequestTask(
        private val model: CCNList102M2SharedViewModel,
        private val sftBreakPunchData: SFTBreakPunchData
) :
        suspend () -> RestResult<CancelBreakResultData> {
    override suspend fun invoke(): RestResult<CancelBreakResultData> =
            model.repo
                    .doShiftCancelBreak(model.tid, ClockPunchReqShiftCancelBreakArgData().also {
                        it.pairKey = sftBreakPunchData.data.pairKey
                    })
                    .first()
}
