/*
 * Looks up cacheKey in rspCacheManager and returns the cached result or null, logging the time
 * spent and whether it was found. A found entity is logged as JSON after
 * StringUtil.passwordRemover. Any exception from the lookup or its logging, such as a failed
 * deserialization, is caught and also gives null. The optional callback receives the same value
 * before it is returned, so callers can use either path.
 */
package com.ralvovo.ama.http

import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.util.StringUtil
import com.ralvovo.ama.util.toJson
import kotlinx.coroutines.CoroutineScope

internal class SkyOkHttpClientLookUpCachedResultTask<T>(
  private val tag: String,
  private val cacheKey: String,
  private val callback: ((RestResult<T>?) -> Unit)?
) : suspend (CoroutineScope) -> RestResult<T>? {
  override suspend fun invoke(scope: CoroutineScope): RestResult<T>? {
    val findCacheStart = System.currentTimeMillis()
    val finalRspCache = try {
      SkyOkHttpClient.printApiLog(tag, "Try to find cache for key: $cacheKey")
      val result = SkyOkHttpClient.rspCacheManager.get<T>(cacheKey)
      SkyOkHttpClient.printApiLog(
          tag, "Time spent for retrieve http cache(ms): ${System.currentTimeMillis() - findCacheStart}"
      )
      if (result != null) {
        SkyOkHttpClient.printApiLog(
            tag, "Cache found: $cacheKey, cache: ${StringUtil.passwordRemover(result.entity.toJson())}"
        )
        result
      } else {
        SkyOkHttpClient.printApiLog(tag, "Cache not found: $cacheKey")
        null
      }
    } catch (e: Exception) {
      SkyOkHttpClient.printApiLog(tag, "Deserialize cache object failed!")
      null
    }
    callback?.invoke(finalRspCache)
    return finalRspCache
  }
}
