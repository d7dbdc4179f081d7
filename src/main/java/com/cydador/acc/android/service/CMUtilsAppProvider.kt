/*
 * Returns the application singleton that CMUtils uses as its context.
 */
package com.cydador.acc.android.service

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

internal object CMUtilsAppProvider : () -> CoreApplication {
    override fun invoke(): CoreApplication
            = CoreApplication_.getInstance()

}
