/*
 * When a punch request succeeds, shows the returned punch entity in a dialog over the fragment's
 * activity, with a no-op callback. requireActivity throws if the fragment is detached at that
 * point.
 */
package com.cydador.bdd.android.ui

import com.belvalia.ccn.android.data.ClockPunchReqEbo
import com.belvalia.ccn.android.ui.CCNUtils
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback

class TestCCNClockFragmentPunchAtTimeCallback internal constructor(private val fragment: TestCCNClockFragment): LongTermApiCallback<ClockPunchReqEbo>(fragment) {
    override fun onSuccess(result: RestResult<ClockPunchReqEbo>) {
        CCNUtils.showCCNDialog(fragment.requireActivity(), result.entity, {})
    }
}
