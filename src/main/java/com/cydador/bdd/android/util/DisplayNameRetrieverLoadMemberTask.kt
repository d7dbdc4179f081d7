package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.data.cache.Member

/**
 * Loads a member that is not cached yet from the server, by uid or else by user oid. When this
 * call reserved the keys and the member came back, the keys are released again.
 */
internal class DisplayNameRetrieverLoadMemberTask(
        private val uid: String?,
        private val tid: String,
        private val wid: String?,
        private val loadFrom: Throwable?,
        private val userOid: Long?,
        private val toLoad: Boolean,
        private val userId: String?,
        private val memberId: String) : () -> Member? {

    override fun invoke(): Member? {
        val member = when {
            uid != null -> CacheRevampUtil.forceRetrieveMember(tid, uid, wid, loadFrom)
            userOid != null -> CacheRevampUtil.forceRetrieveMember(tid, userOid, wid, loadFrom)
            else -> null
        }
        if (toLoad && member != null) {
            synchronized(DisplayNameRetriever.requestingMemberList) {
                DisplayNameRetriever.requestingMemberList.remove(memberId)
                if (userId != null) {
                    synchronized(DisplayNameRetriever.requestingUserList) {
                        DisplayNameRetriever.requestingUserList.remove(userId)
                    }
                }
            }
        }
        return member
    }
}
