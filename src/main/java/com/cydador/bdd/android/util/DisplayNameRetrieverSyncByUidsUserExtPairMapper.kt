/*
 * Pairs a key with the first UserExt matching it by uid, or by userOid for a Long key, and with
 * null otherwise.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.UserExt

/**
 * Finds existing [UserExt] by uid or userOid.
 *
 */
class DisplayNameRetrieverSyncByUidsUserExtPairMapper<K>(private val userExtList: List<UserExt>) : (K) -> Pair<K, UserExt?> {
    override fun invoke(key: K) = userExtList.find { it.uid == key || (key is Long && it.userOid == key) }?.let { key to it } ?: key to null
}
