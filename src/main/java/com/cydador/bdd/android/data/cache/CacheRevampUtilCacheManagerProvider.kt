package com.cydador.bdd.android.data.cache

import com.ralvovo.ama.cache.CacheManager_

/**
 * Supplies the cache manager by calling CacheManager_.getInstance_ with CacheRevampUtil.app each
 * time it is invoked.
 */
internal object CacheRevampUtilCacheManagerProvider : () -> CacheManager_ {
    override fun invoke(): CacheManager_ {
        return CacheManager_.getInstance_(CacheRevampUtil.app)
    }
}
