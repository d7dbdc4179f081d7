/*
 * A function object that returns the shared SkyOkHttpClient object each call.
 */
package com.ralvovo.ama.util

internal object ImageDownloaderImplHttpClientProvider : () -> com.ralvovo.ama.http.SkyOkHttpClient {
    override fun invoke(): com.ralvovo.ama.http.SkyOkHttpClient {
        return com.ralvovo.ama.http.SkyOkHttpClient
    }
}
