/*
 * Supplies the BuddyAccountManager_ for DisplayNameRetriever.context, reading that context at each
 * call of invoke.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.app.BuddyAccountManager_

/**
 * Obtains [BuddyAccountManager_]
 *
 */
internal object DisplayNameRetrieverBuddyAccountManagerProvider: () -> BuddyAccountManager_ {
    override fun invoke() = BuddyAccountManager_.getInstance_(DisplayNameRetriever.context)
}
