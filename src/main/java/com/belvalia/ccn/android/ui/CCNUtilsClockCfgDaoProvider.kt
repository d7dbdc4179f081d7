package com.belvalia.ccn.android.ui

import com.cydador.bdd.android.data.cache.ClockCfgDao_

// Supplies the clock config DAO bound to the CCNUtils application.
internal object CCNUtilsClockCfgDaoProvider : () -> ClockCfgDao_ {
    override fun invoke(): ClockCfgDao_ {
        // Looks up the DAO for the CCNUtils application on each call.
        return ClockCfgDao_.getInstance_(CCNUtils.app)
    }
}
