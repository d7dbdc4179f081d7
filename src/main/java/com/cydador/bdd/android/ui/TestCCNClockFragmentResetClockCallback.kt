/*
 * When a reset-clock request succeeds, shows a success toast over the fragment's activity; the Int
 * result is not used.
 */
package com.cydador.bdd.android.ui

import com.belvalia.bdd.R
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.http.LongTermApiCallback
import com.ralvovo.ama.util.MessageUtil

class TestCCNClockFragmentResetClockCallback internal constructor(private val fragment: TestCCNClockFragment) : LongTermApiCallback<Int>(fragment) {
    override fun onSuccess(result: RestResult<Int>) {
        MessageUtil.showToastNoTrack(fragment.activity, R.string.bdd_system_common_msg_successful)
    }
}
