/*
 * Handles the result of an in-office punch. Only a successful result shows the CCN dialog with the
 * returned entity, and the fragment's reloadCurrentDay is passed as the dialog callback. A failed
 * result does nothing here.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.ui.CCNUtils
import com.ralvovo.ama.data.RestResult

class CCNList102M2ForCCNFragmentInOfficePunchResultCallback(val fragment: CCNList102M2ForCCNFragment) : (RestResult<ClockPunchReqEbo>) -> Unit {
    override fun invoke(result: RestResult<ClockPunchReqEbo>) {
        if(result.isSuccess) {
            CCNUtils.showCCNDialog(fragment.requireActivity(), result.entity) {
                fragment.reloadCurrentDay()
            }
        }
    }
}
