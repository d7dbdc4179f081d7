/*
 * Coroutine body that forces a fresh app list through DisplayNameRetriever.cacheRevampUtil,
 * ignoring its scope.
 */
package com.cydador.bdd.android.util

import kotlinx.coroutines.CoroutineScope

internal class DisplayNameRetrieverMissingAppRefreshBlock : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DisplayNameRetriever.cacheRevampUtil.forceRetrieveAppList()
    }
}
