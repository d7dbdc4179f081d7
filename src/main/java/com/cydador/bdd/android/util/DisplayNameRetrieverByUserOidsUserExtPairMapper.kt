package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.UserExt

/**
 * Pairs a key with the [UserExt] whose uid or user oid matches it.
 *
 */
class DisplayNameRetrieverByUserOidsUserExtPairMapper(
        val userExtList: List<UserExt>) : (Any?) -> Pair<Any?, UserExt?>?
{
    /**
     * Returns the key with the first UserExt matching by uid, or by user oid for a Long key. It
     * returns the key with null when nothing matches.
     */
    override fun invoke(b: Any?) =
            userExtList.firstOrNull { it.uid == b || (b is Long && it.userOid == b) }?.run {
                b to this
            } ?: b to null
}
