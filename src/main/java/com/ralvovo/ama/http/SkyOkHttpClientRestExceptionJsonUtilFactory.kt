package com.ralvovo.ama.http

import com.ralvovo.ama.exception.RestException
import com.ralvovo.ama.util.JsonUtil

internal object SkyOkHttpClientRestExceptionJsonUtilFactory : () -> JsonUtil<RestException> {
  /**
   * Each call builds a JsonUtil typed for RestException bodies.
   */
  override fun invoke(): JsonUtil<RestException> = JsonUtil()
}
