/*
 * Finishes an async call: it unregisters the tag, caches a successful result under url, argData
 * and ids and keeps the returned key on it, then passes every result to onResultBG.
 */
package com.ralvovo.ama.http

import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import org.codehaus.jackson.type.TypeReference

internal class SkyOkHttpClientCacheAndDeliverAsyncResultCallback<T>(
  private val tag: String,
  private val url: String,
  private val argData: Any?,
  private val ids: Ids,
  private val typeRef: TypeReference<T>,
  private val callback: OkHttpApiCallback<T>
) : (RestResult<T>) -> Unit {
  override fun invoke(result: RestResult<T>) {
    SkyOkHttpClient.unregisterTag(tag)
    if (result.isSuccess) {
      result.cacheKey = SkyOkHttpClient.putCachedResult(url, argData, ids, tag, result, typeRef)
    }
    callback.onResultBG(result)
  }
}
