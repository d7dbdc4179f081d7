/*
 * Supplies the mobile settings singleton bound to the CMUtils application.
 */
package com.cydador.acc.android.service

import com.ralvovo.ama.util.SkyMobileSetting_

internal object CMUtilsMobileSettingProvider : () -> SkyMobileSetting_ {
    override fun invoke(): SkyMobileSetting_
            = SkyMobileSetting_.getInstance_(CMUtils.app)
}
