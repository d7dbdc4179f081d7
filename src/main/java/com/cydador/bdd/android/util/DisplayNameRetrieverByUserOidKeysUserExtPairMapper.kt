package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.UserExt

/**
 * Pairs a key with the [UserExt] whose uid or user oid matches it.
 *
 */
class DisplayNameRetrieverByUserOidKeysUserExtPairMapper(
        val userExtList: List<UserExt>) : (Any?) -> Pair<Any?, UserExt?>?
{
    /**
     * The first match wins, by uid equality or by a Long user oid. An unmatched key still comes
     * back, paired with null.
     */
    override fun invoke(b: Any?) =
            userExtList.firstOrNull { it.uid == b || (b is Long && it.userOid == b) }?.run {
                b to this
            } ?: b to null
}
