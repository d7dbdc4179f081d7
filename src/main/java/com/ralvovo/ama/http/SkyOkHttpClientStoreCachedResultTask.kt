package com.ralvovo.ama.http

import com.ralvovo.ama.data.RestResult

import kotlinx.coroutines.CoroutineScope

internal class SkyOkHttpClientStoreCachedResultTask<T>(
    private val cacheKey: String,
    private val tag: String,
    private val restResult: RestResult<T>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Stores the result as given, without cloning.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        SkyOkHttpClient.doPutCachedResult(cacheKey, tag, restResult)
    }
}
