package com.ralvovo.ama.http

import okhttp3.OkHttpClient

internal object SkyOkHttpClientOkHttpClientFactory : () -> OkHttpClient {
  override fun invoke(): OkHttpClient = SkyOkHttpClient.createHttpClient()
}
