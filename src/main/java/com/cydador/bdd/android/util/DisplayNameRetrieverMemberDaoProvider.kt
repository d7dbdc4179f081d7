/*
 * Supplies the MemberDao_ for DisplayNameRetriever.context, reading that context anew on each
 * call.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.MemberDao_

internal object DisplayNameRetrieverMemberDaoProvider : () -> MemberDao_ {
    override fun invoke() = MemberDao_.getInstance_(DisplayNameRetriever.context)
}
