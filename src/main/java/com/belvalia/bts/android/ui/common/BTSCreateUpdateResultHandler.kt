/*
 * Handles the error from a timesheet create or update call. A null exception does nothing. Error
 * code 15111 with a timesheet copies the remark from the exception's params onto the timesheet,
 * marks whether it came from a create or an update, and opens the "ApiDialog101M30" page. Any
 * other error goes to SkyServiceUtil.handleException.
 */
package com.belvalia.bts.android.ui.common

import androidx.fragment.app.Fragment

import com.belvalia.bts.android.data.TimesheetEbo
import com.cydador.bdd.android.util.goNextPage
import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.util.SkyServiceUtil

object BTSCreateUpdateResultHandler {
    fun handleError(fragment: Fragment, appCode: String, e: RestException?,
                    timesheetEbo: TimesheetEbo?,
                    isCreate: Boolean = false, isUpdate: Boolean = false): Unit {
        if (e == null)
            return

        if (e.errorCode == 15111) {
            // remark
            if (timesheetEbo == null)
                // Without a timesheet there is nothing to carry to the dialog, so the error is
                // dropped rather than passed to the generic handler.
                return
            // params[5] holds the remark, the text "null" when there is none
            val remark =
                e.params.getOrNull(5)
                    ?.let { if (it == "null") null else it }
            timesheetEbo.remark = remark
            timesheetEbo.createRemark = isCreate
            timesheetEbo.updateRemark = isUpdate
            fragment.goNextPage(appCode,"ApiDialog101M30", timesheetEbo)
            return
        }
        SkyServiceUtil.handleException(fragment.context, e)
    }

}
