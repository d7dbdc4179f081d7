/*
 * Pairs a key of any type T and its cached UserExt, if found, with the name from
 * DisplayNameRetriever.doObtainUserDisplayName, forwarding teamNameEnabled, did, wid and sync.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.UserExt

/**
 * Pairs a key with its display name.
 *
 */
class DisplayNameRetrieverDisplayNamePairMapper<T>(
        val teamNameEnabled: Boolean,
        val did: String?,
        val wid: String?,
        val sync: Boolean) : (Pair<T, UserExt?>) -> Pair<T, String>?
{
    /**
     * Unmatched keys go by type: Long
     * as userOid, String as uid, anything else gives null.
     */
    override fun invoke(item: Pair<T, UserExt?>) =
            item.second?.run {
                // With a cached UserExt, its own uid and userOid are used and the key's type is
                // ignored; a null did throws at !!.
                item.first to DisplayNameRetriever.doObtainUserDisplayName(item.second, teamNameEnabled, uid, userOid, did!!, wid, sync)
            } ?: let {
                when {
                    item.first is Long ->
                        item.first to DisplayNameRetriever.doObtainUserDisplayName(null, teamNameEnabled, userOid = item.first as Long, did = did!!, wid = wid, sync = sync)
                    item.first is String ->
                        item.first to DisplayNameRetriever.doObtainUserDisplayName(null, teamNameEnabled, uid = item.first as String, did = did!!, wid = wid, sync = sync)
                    else -> null
                }
            }
}
