package com.ralvovo.ama.http

import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.util.fromJson
import com.ralvovo.ama.util.toJson

import kotlinx.coroutines.CoroutineScope

import org.codehaus.jackson.type.TypeReference

// Clones the result by re-parsing its response body, then caches the clone
internal class SkyOkHttpClientCloneAndCacheResultTask<T>(
    private val restResult: RestResult<T>,
    private val tag: String,
    private val cacheKey: String,
    private val typeReference: TypeReference<T>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The copy is re-parsed from the response body so the cached entity does not share the
        // object handed back to the caller. It carries its own key: the caller sets the key on its
        // result only once this put has been launched, so the copy may be taken before that, and a
        // result read back from the cache then went to the memory cache (putMemoryCache) under none.
        val cachedRestResult = RestResult(restResult)
        cachedRestResult.cacheKey = cacheKey
        val startAt = System.currentTimeMillis()
        cachedRestResult.entity = cachedRestResult.responseBody?.fromJson<T>(typeReference)
        val millis = System.currentTimeMillis() - startAt
        SkyOkHttpClient.printApiLog(tag, "Clone RESTful result spent: $millis" + "ms")

        // A null entity means parsing yielded nothing, so nothing is cached and the whole result
        // is logged instead.
        if (cachedRestResult.entity != null)
            SkyOkHttpClient.putCachedResult(cacheKey, tag, cachedRestResult)
        else
            SkyOkHttpClient.printApiLog(tag, "putCachedResult() failed, object clone failed: ${restResult.toJson()}")
    }
}
