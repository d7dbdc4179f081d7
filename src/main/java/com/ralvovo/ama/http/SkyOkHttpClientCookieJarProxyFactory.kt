/*
 * Makes a new JavaNetCookieJarProxy on every call rather than sharing one.
 */
package com.ralvovo.ama.http

internal object SkyOkHttpClientCookieJarProxyFactory : () -> JavaNetCookieJarProxy {
  override fun invoke() = JavaNetCookieJarProxy()
}
