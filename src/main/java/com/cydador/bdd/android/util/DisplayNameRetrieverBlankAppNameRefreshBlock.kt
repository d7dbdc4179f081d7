/*
 * Coroutine body that forces a fresh app list through DisplayNameRetriever.cacheRevampUtil and
 * takes no input.
 */
package com.cydador.bdd.android.util

import kotlinx.coroutines.CoroutineScope

internal class DisplayNameRetrieverBlankAppNameRefreshBlock : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DisplayNameRetriever.cacheRevampUtil.forceRetrieveAppList()
    }
}
