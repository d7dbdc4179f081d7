/*
 * Supplies the CoreApplication instance as the Application used by the repository.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.app.Application
import com.ralvovo.ama.CoreApplication

internal object CCNList102M2RepositoryAppContextProvider : () -> Application {
    override fun invoke(): Application = CoreApplication.getInstance()
}
