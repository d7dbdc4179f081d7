package com.ralvovo.ama.http

import com.ralvovo.ama.util.warn
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the closeable registered under the tag, if there is one, and logs a close failure as a
 * warning. The entry is removed even when closing threw, and get() may yield null, which skips the
 * close.
 */
internal class SkyOkHttpClientCloseTaggedCloseableTask(
  private val tag: Any
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (SkyOkHttpClient.closeableMap.containsKey(tag)) {
      try {
        SkyOkHttpClient.closeableMap[tag]?.get()?.close()
      } catch (e: Exception) {
        SkyOkHttpClient.logger.warn(e)
      }
      SkyOkHttpClient.closeableMap.remove(tag)
    }
  }
}
