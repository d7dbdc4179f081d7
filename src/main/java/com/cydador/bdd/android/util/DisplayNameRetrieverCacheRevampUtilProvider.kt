/*
 * Returns the CacheRevampUtil object itself, so nothing is created or looked up.
 */
package com.cydador.bdd.android.util

import com.cydador.bdd.android.data.cache.CacheRevampUtil

/**
 * Obtains [CacheRevampUtil]
 *
 */
internal object DisplayNameRetrieverCacheRevampUtilProvider: () -> CacheRevampUtil {
    override fun invoke() = CacheRevampUtil
}
