/*
 * Each time it is invoked, returns the SkyMobileSetting_ instance for the core application.
 */
package com.belvalia.map

import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.util.SkyMobileSetting_

internal object LocationServiceProviderSettingProvider : () -> SkyMobileSetting_
{
    override fun invoke() = SkyMobileSetting_.getInstance_(CoreApplication_.getInstance())
}
