/*
 * Supplies the UserExtDao_ for DisplayNameRetriever.context, reading that context on each call.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.UserExtDao_

internal object DisplayNameRetrieverUserExtDaoProvider : () -> UserExtDao_ {
    override fun invoke() = UserExtDao_.getInstance_(DisplayNameRetriever.context)
}
