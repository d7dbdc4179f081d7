package com.cydador.bdd.android.data.cache

import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.CoreApplication_

/**
 * Supplies the application by returning CoreApplication_.getInstance() typed as CoreApplication,
 * on every call.
 */
internal object CacheRevampUtilAppProvider : () -> CoreApplication {
    override fun invoke(): CoreApplication {
        return CoreApplication_.getInstance()
    }
}
