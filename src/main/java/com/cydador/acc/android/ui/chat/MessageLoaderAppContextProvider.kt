/*
 * Supplies the CoreApplication instance by calling CoreApplication_.getInstance() each time it is
 * invoked.
 */
package com.cydador.acc.android.ui.chat

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

internal object MessageLoaderAppContextProvider: () -> CoreApplication {
    override fun invoke(): CoreApplication = CoreApplication_.getInstance()
}
