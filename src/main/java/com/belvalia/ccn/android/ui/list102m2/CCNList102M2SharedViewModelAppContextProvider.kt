/*
 * Returns CoreApplication.getInstance() on each call, typed as Application, for the shared view
 * model.
 */
package com.belvalia.ccn.android.ui.list102m2

import android.app.Application
import com.ralvovo.ama.CoreApplication

/** 提供應用程式的 [Application]。 */
internal object CCNList102M2SharedViewModelAppContextProvider : () -> Application {
    override fun invoke(): Application = CoreApplication.getInstance()
}
