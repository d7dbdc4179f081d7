/*
 * Returns the application from CoreApplication_.getInstance() as a zero-argument function typed as
 * CoreApplication.
 */
package com.cydador.bdd.android.ui.chatSearch

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

internal object ChatSearchRepositoryContextProvider : Function0<CoreApplication> {
    override operator fun invoke(): CoreApplication {
        return CoreApplication_.getInstance()
    }
}
