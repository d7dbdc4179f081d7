package com.ralvovo.ama.http

import okhttp3.OkHttpClient

internal object SkyOkHttpClientOkHttpClientClosure2 : () -> OkHttpClient {
  override fun invoke(): OkHttpClient = SkyOkHttpClient.createHttpClient()
}
