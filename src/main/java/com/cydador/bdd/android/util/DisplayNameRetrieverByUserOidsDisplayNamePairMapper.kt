/*
 * Maps a key and its cached UserExt, if any, to the key and its display name from
 * DisplayNameRetriever.doObtainUserDisplayName, forwarding teamNameEnabled, did, wid and sync.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.UserExt

/**
 * Pairs a key with its display name.
 *
 */
class DisplayNameRetrieverByUserOidsDisplayNamePairMapper(
        val teamNameEnabled: Boolean,
        val did: String?,
        val wid: String?,
        val sync: Boolean) : (Pair<Long, UserExt?>) -> Pair<Long, String?>?
{
    override fun invoke(item: Pair<Long, UserExt?>) =
            item.second?.run {
                // A cached UserExt goes in with its own uid and userOid, and a null did throws at
                // !!.
                item.first to DisplayNameRetriever.doObtainUserDisplayName(item.second, teamNameEnabled, uid, userOid, did!!, wid, sync)
            } ?: let {
                // Without a UserExt, the key's runtime type decides whether it goes in as userOid
                // (Long) or as uid (String).
                val first: Any = item.first
                when {
                    first is Long ->
                        item.first to DisplayNameRetriever.doObtainUserDisplayName(null, teamNameEnabled, userOid = first, did = did!!, wid = wid, sync = sync)
                    first is String ->
                        item.first to DisplayNameRetriever.doObtainUserDisplayName(null, teamNameEnabled, uid = first, did = did!!, wid = wid, sync = sync)
                    else -> null
                }
            }
}
