package com.belvalia.ccn.android.ui

import com.cydador.bdd.android.data.cache.WifiCfgDao_

// Supplies the Wi-Fi config DAO bound to the CCNUtils application.
internal object CCNUtilsWifiCfgDaoProvider : () -> WifiCfgDao_ {
    override fun invoke(): WifiCfgDao_ {
        // Looks up the DAO with CCNUtils.app on each call.
        return WifiCfgDao_.getInstance_(CCNUtils.app)
    }
}
