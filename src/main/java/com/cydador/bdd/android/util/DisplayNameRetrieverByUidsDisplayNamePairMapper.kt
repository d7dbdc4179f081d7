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
class DisplayNameRetrieverByUidsDisplayNamePairMapper(
        val teamNameEnabled: Boolean,
        val did: String?,
        val wid: String?,
        val sync: Boolean) : (Pair<String, UserExt?>) -> Pair<String, String?>?
{
    override fun invoke(item: Pair<String, UserExt?>) =
            item.second?.run {
                // A cached UserExt goes in with its own uid and userOid, and a null did throws at
                // !!.
                item.first to DisplayNameRetriever.doObtainUserDisplayName(item.second, teamNameEnabled, uid, userOid, did!!, wid, sync)
            } ?: let {
                // Otherwise the key's runtime type picks the lookup: a Long goes in as userOid and
                // a String as uid.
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
