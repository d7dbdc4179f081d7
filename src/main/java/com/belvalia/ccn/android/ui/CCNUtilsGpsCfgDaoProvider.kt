package com.belvalia.ccn.android.ui

import com.cydador.bdd.android.data.cache.GpsCfgDao_

// Supplies the GPS config DAO bound to the CCNUtils application.
internal object CCNUtilsGpsCfgDaoProvider : () -> GpsCfgDao_ {
    override fun invoke(): GpsCfgDao_ {
        // Looks up the DAO with CCNUtils.app on each call.
        return GpsCfgDao_.getInstance_(CCNUtils.app)
    }
}
