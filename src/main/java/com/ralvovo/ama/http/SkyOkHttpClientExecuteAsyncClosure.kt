package com.ralvovo.ama.http

import com.ralvovo.ama.data.RestResult

internal class SkyOkHttpClientExecuteAsyncClosure(
  private val callback: OkHttpApiCallback
) : (RestResult?) -> Unit {
  /**
   * The cast throws unless the callback is a CacheFirstApiCallback.
   */
  override fun invoke(result: RestResult?) = (callback as CacheFirstApiCallback).onGotCache(result)
}
