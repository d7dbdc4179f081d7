package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.UserExt

/**
 * Pairs a key with the [UserExt] whose uid or user oid matches it.
 *
 */
class DisplayNameRetrieverByUidsUserExtPairMapper(
        val userExtList: List<UserExt>) : (Any?) -> Pair<Any?, UserExt?>?
{
    /**
     * The first match wins: a key equal to a uid, or a Long equal to a user oid. With no match the
     * key is paired with null rather than dropped.
     */
    override fun invoke(b: Any?) =
            userExtList.firstOrNull { it.uid == b || (b is Long && it.userOid == b) }?.run {
                b to this
            } ?: b to null
}
