package com.ralvovo.ama.http

import com.ralvovo.ama.util.warn
import kotlinx.coroutines.CoroutineScope

internal class SkyOkHttpClientCloseAllCloseablesTask : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The synchronized map must be locked while its values are copied, or a download putting or
    // removing its entry meanwhile breaks the iteration.
    SkyOkHttpClient.closeableMap
        .let { synchronized(it) { it.values.toList() } }
        .forEach {
          it.also {
            try {
              it.get()?.close()
            } catch (e: Exception) {
              SkyOkHttpClient.logger.warn(e)
            }
          }
        }
    // Every entry is closed before the map is emptied; a close that throws is only logged, so one
    // bad entry doesn't skip the rest.
    SkyOkHttpClient.closeableMap.clear()
  }
}
