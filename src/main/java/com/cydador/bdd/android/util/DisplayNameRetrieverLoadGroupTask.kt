package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.CacheRevampUtil
import com.cydador.bdd.android.data.cache.Group

/**
 * Loads a group that is not cached yet from the server. When this call reserved the tid and the
 * group came back, the tid is released again.
 */
internal class DisplayNameRetrieverLoadGroupTask(
        private val tid: String,
        private val toLoad: Boolean) : () -> Group? {

    override fun invoke(): Group? {
        val group = CacheRevampUtil.forceRetrieveGroup(tid)
        if (toLoad && group != null) {
            synchronized(DisplayNameRetriever.requestingGroupList) {
                DisplayNameRetriever.requestingGroupList.remove(tid)
            }
        }
        return group
    }
}
