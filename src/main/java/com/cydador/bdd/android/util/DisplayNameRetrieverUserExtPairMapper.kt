package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.UserExt

/**
 * Pairs a key with the [UserExt] whose uid or user oid matches it.
 *
 */
class DisplayNameRetrieverUserExtPairMapper<T>(
        val userExtList: List<UserExt>) : (T) -> Pair<T, UserExt?>
{
    /**
     * Picks the first UserExt matching the key by uid, or by user oid when the key is a Long. No
     * match gives the key with null.
     */
    override fun invoke(b: T) =
            userExtList.firstOrNull { it.uid == b || (b is Long && it.userOid == b) }?.run {
                b to this
            } ?: b to null
}
