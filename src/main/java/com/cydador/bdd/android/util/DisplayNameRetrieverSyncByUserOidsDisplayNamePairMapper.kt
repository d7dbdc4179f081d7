/*
 * Turns a userOid key and its cached UserExt, if any, into the key and its display name; did is a
 * non-null constructor parameter.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.UserExt

/**
 * to retrieve user display name from [UserExt] with userOid or uid
 *
 */
class DisplayNameRetrieverSyncByUserOidsDisplayNamePairMapper(
    private val teamNameEnabled: Boolean, private val did: String, private val wid: String?, private val sync: Boolean,
) : (Pair<Long, UserExt?>) -> Pair<Long, String?>? {
    /**
     * Tried in order: the cached UserExt with its own uid and userOid, then the Long key as
     * userOid, then a String key as uid.
     */
    override fun invoke(item: Pair<Long, UserExt?>) = item.second?.let { item.first to DisplayNameRetriever.doObtainUserDisplayName(item.second, teamNameEnabled, it.uid, it.userOid, did, wid, sync) }
        ?: (item.first as? Long)?.let { item.first to DisplayNameRetriever.doObtainUserDisplayName(null, teamNameEnabled, userOid = it, did = did, wid = wid, sync = sync) }
        ?: (item.first as? String)?.let { item.first to DisplayNameRetriever.doObtainUserDisplayName(null, teamNameEnabled, it, did = did, wid = wid, sync = sync) }
}
