package com.cydador.bdd.android.data.cache

import com.ralvovo.ama.cache.DbCacheManager_

/**
 * Supplies the database cache manager by calling DbCacheManager_.getInstance_ with
 * CacheRevampUtil.app on each invocation.
 */
internal object CacheRevampUtilDbCacheManagerProvider : () -> DbCacheManager_ {
    override fun invoke(): DbCacheManager_ {
        return DbCacheManager_.getInstance_(CacheRevampUtil.app)
    }

}
