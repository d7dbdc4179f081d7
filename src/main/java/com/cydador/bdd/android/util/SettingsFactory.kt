/*
 * Supplies the SkyMobileSetting_ instance bound to BddDataPoint.mApp each time the factory is
 * invoked.
 */
package com.cydador.bdd.android.util

import com.ralvovo.ama.util.SkyMobileSetting_

internal object SettingsFactory : () -> SkyMobileSetting_ {
    override fun invoke(): SkyMobileSetting_ =
        SkyMobileSetting_.getInstance_(BddDataPoint.mApp)
}
