package com.ralvovo.ama.http

import com.ralvovo.ama.util.JsonUtil

internal object SkyOkHttpClientUntypedJsonUtilFactory : () -> JsonUtil<Any> {
  /**
   * Each call builds a fresh JsonUtil for untyped values.
   */
  override fun invoke(): JsonUtil<Any> = JsonUtil()
}
