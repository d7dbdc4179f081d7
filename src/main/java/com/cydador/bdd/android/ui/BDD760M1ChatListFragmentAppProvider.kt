/*
 * Returns CoreApplication_.getInstance() on each call, as a no-argument function value for
 * provider parameters.
 */
package com.cydador.bdd.android.ui

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

internal object BDD760M1ChatListFragmentAppProvider : () -> CoreApplication {

    override fun invoke(): CoreApplication {
        return CoreApplication_.getInstance()
    }
}
