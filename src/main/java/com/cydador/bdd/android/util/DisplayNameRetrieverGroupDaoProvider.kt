/*
 * Supplies the GroupDao_ for DisplayNameRetriever.context, reading that context each time it is
 * invoked.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.GroupDao_

/**
 * Obtains [GroupDao_]
 *
 */
internal object DisplayNameRetrieverGroupDaoProvider: () -> GroupDao_ {
    override fun invoke() = GroupDao_.getInstance_(DisplayNameRetriever.context)
}
