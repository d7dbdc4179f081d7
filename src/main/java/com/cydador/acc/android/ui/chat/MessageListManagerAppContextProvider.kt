/*
 * Function object that returns the CoreApplication instance from CoreApplication_.getInstance()
 * each time it is invoked.
 */
package com.cydador.acc.android.ui.chat

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

internal object MessageListManagerAppContextProvider : () -> CoreApplication {
    override fun invoke(): CoreApplication {
        return CoreApplication_.getInstance()
    }
}
