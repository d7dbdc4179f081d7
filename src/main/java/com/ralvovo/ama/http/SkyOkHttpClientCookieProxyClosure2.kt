package com.ralvovo.ama.http

internal object SkyOkHttpClientCookieProxyClosure2 : () -> JavaNetCookieJarProxy {
  /**
   * Each call builds a new cookie jar proxy.
   */
  override fun invoke() = JavaNetCookieJarProxy()
}
