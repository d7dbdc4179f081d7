/*
 * Returns CoreApplication_.getInstance() on each call, so the application can be passed around as
 * a no-argument provider.
 */
package com.belvalia.ccn.android.ui.list102m2

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

object CCNList102M2ForCCNFragmentCoreApplicationProvider : () -> CoreApplication {
    override fun invoke(): CoreApplication {
        return CoreApplication_.getInstance()
    }
}
