/*
 * Supplies the CoreApplication instance from CoreApplication_.getInstance() each time it is
 * invoked, as a no-argument function.
 */
package com.belvalia.ccn.android.ui

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

internal object CCNLocationScannerAppContextProvider : Function0<CoreApplication> {
    override fun invoke(): CoreApplication =
            CoreApplication_.getInstance()
}
