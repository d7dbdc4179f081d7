/*
 * Loads the clock configuration for the given did at the current time, passing did for both id
 * arguments of obtainClockCfg.
 */
package com.cydador.bdd.android.ui

import com.belvalia.ccn.android.ui.CCNUtils
import com.cydador.bdd.android.data.cache.ClockCfg

internal class TestCCNClockFragmentLoadClockCfgTask(private val did: String) : () -> ClockCfg? {
    override fun invoke(): ClockCfg? {
        val currentTime = System.currentTimeMillis()
        return CCNUtils.obtainClockCfg(currentTime, did, did)
    }
}
