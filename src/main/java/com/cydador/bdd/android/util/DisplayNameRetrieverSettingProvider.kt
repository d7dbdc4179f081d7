/*
 * Supplies the SkyMobileSetting_ for DisplayNameRetriever.context, reading that context on each
 * call.
 */
package com.cydador.bdd.android.util

import com.ralvovo.ama.util.SkyMobileSetting_

internal object DisplayNameRetrieverSettingProvider : () -> SkyMobileSetting_ {
    override fun invoke(): SkyMobileSetting_ = SkyMobileSetting_.getInstance_(DisplayNameRetriever.context)
}
