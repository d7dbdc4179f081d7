package com.ralvovo.ama.http

import com.ralvovo.ama.data.RestResult

/**
 * Forwards a cached result, possibly null, to the callback, which must be a CacheFirstApiCallback
 * or the cast throws.
 */
internal class SkyOkHttpClientCacheFirstGotCacheCallback<T>(
  private val callback: OkHttpApiCallback<T>
) : (RestResult<T>?) -> Unit {
  override fun invoke(result: RestResult<T>?) = (callback as CacheFirstApiCallback<T>).onGotCache(result)
}
