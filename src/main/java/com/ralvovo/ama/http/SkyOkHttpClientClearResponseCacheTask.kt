package com.ralvovo.ama.http

import kotlinx.coroutines.CoroutineScope

/**
 * Clears the whole response cache through rspCacheManager, logging under the tag "Clear" before
 * and after; the scope is unused.
 */
internal class SkyOkHttpClientClearResponseCacheTask : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    SkyOkHttpClient.printApiLog("Clear", "Start to clear http cache")
    SkyOkHttpClient.rspCacheManager.clear()
    SkyOkHttpClient.printApiLog("Clear", "Clear http cache finished")
  }
}
