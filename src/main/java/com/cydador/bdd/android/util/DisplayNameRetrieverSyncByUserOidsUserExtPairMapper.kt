/*
 * Pairs a key with the first UserExt matching its uid, or its userOid when the key is a Long, and
 * with null otherwise.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.UserExt

/**
 * Finds existing [UserExt] by uid or userOid
 *
 */
class DisplayNameRetrieverSyncByUserOidsUserExtPairMapper<K>(private val userExtList: List<UserExt>) : (K) -> Pair<K, UserExt?> {
    override operator fun invoke(key: K) = userExtList.find { it.uid == key || (key is Long && it.userOid == key) }?.let { key to it } ?: key to null
}
