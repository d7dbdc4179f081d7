/*
 * Supplies the BuddyDao_ for DisplayNameRetriever.context, reading that context each time it is
 * invoked.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.BuddyDao_

/**
 * Obtains [BuddyDao_]
 *
 */
internal object DisplayNameRetrieverBuddyDaoProvider: () -> BuddyDao_ {
    override fun invoke() = BuddyDao_.getInstance_(DisplayNameRetriever.context)
}
