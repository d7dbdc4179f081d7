package com.belvalia.ccn.android.ui

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

// Supplies the application instance used by CCNUtils.
internal object CCNUtilsCoreApplicationProvider : () -> CoreApplication {
    /**
     * Resolved on every call rather than cached in this object.
     */
    override fun invoke(): CoreApplication {
        return CoreApplication_.getInstance()
    }
}
