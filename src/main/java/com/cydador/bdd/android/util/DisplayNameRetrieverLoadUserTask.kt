package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.data.cache.UserExt

/**
 * Loads a user that is not cached yet from the server, by uid or else by user oid. When this call
 * reserved the key and the user came back, the key is released again.
 */
internal class DisplayNameRetrieverLoadUserTask(
        private val uid: String?,
        private val did: String,
        private val wid: String?,
        private val loadFrom: Throwable?,
        private val userOid: Long?,
        private val toLoad: Boolean,
        private val userId: String) : () -> UserExt? {

    override fun invoke(): UserExt? {
        val userExt = when {
            uid != null -> CacheRevampUtil.forceRetrieveUser(uid, did, wid, loadFrom)
            userOid != null -> CacheRevampUtil.forceRetrieveUser(userOid, did, wid, loadFrom)
            else -> null
        }
        if (toLoad && userExt != null) {
            synchronized(DisplayNameRetriever.requestingUserList) {
                DisplayNameRetriever.requestingUserList.remove(userId)
            }
        }
        return userExt
    }
}
