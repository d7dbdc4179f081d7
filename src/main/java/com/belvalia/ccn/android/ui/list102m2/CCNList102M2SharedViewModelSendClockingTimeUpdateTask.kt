/*
 * Sends a shift clock-in or clock-out with the given data while the view model's progress dialog
 * is shown. On success it shows the CCN dialog, whose callback reloads the daily data.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.app.Activity
import com.belvalia.ccn.android.data.ClockPunchData
import com.belvalia.ccn.android.ui.CCNUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class CCNList102M2SharedViewModelSendClockingTimeUpdateTask(
    private val viewModel: CCNList102M2SharedViewModel,
    private val activity: Activity,
    private val isClockIn: Boolean,
    private val data: ClockPunchData
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // isClockIn chooses doShiftClockIn or doShiftClockOut, and only the first emission of that
        // flow is awaited.
        val actionResult = viewModel.showProgressDialog {
            if (isClockIn) {
                viewModel.repo.doShiftClockIn(viewModel.tid, data).first()
            } else {
                viewModel.repo.doShiftClockOut(viewModel.tid, data).first()
            }
        }
        // A failed result returns silently, with no dialog and no reload.
        if (!actionResult.isSuccess) {
            return
        }
        CCNUtils.showCCNDialog(
            activity,
            actionResult.entity,
            CCNList102M2SharedViewModelReloadAfterTimeUpdateAction(viewModel)
        )
    }
}
