package com.cydador.bdd.android.data.cache

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs CacheRevampUtil.fullCacheSync for the did captured at construction,
 * which may be null, passing "ReSync" and true.
 */
internal class CacheRevampUtilBackgroundReSyncBlock(
    private val currentDid: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CacheRevampUtil.fullCacheSync(currentDid, "ReSync", true)
    }
}
