package com.cydador.bdd.android.data.cache

import com.ralvovo.ama.util.SkyMobileSetting_

/**
 * Supplies the settings by calling SkyMobileSetting_.getInstance_ with CacheRevampUtil.app on each
 * invocation.
 */
internal object CacheRevampUtilSettingsProvider : () -> SkyMobileSetting_ {
    override fun invoke(): SkyMobileSetting_ {
        return SkyMobileSetting_.getInstance_(CacheRevampUtil.app)
    }
}
