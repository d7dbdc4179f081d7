/*
 * Supplies the AppIconDao_ for DisplayNameRetriever.context, reading that context each time it is
 * invoked.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.AppIconDao_

/**
 * Obtains [AppIconDao_]
 *
 */
internal object DisplayNameRetrieverAppIconDaoProvider: () -> AppIconDao_ {
    override fun invoke() = AppIconDao_.getInstance_(DisplayNameRetriever.context)
}
