/*
 * Fetches the cached result for cacheKey in a coroutine for a thread waiting on the latch. The
 * result, possibly null, and hadResult=true are stored before countDown, so the released waiter
 * sees both.
 */
package com.ralvovo.ama.http

import com.ralvovo.ama.data.RestResult

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

// Awaits the cached result, stores it and releases the waiting thread
internal class SkyOkHttpClientFetchCacheAndReleaseLatchTask<T>(
    private val result: AtomicReference<RestResult<T>?>,
    private val cacheKey: String,
    private val tag: String,
    private val hadResult: AtomicReference<Boolean?>,
    private val countDownLatch: CountDownLatch
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.set(SkyOkHttpClient.getCachedResult<T>(cacheKey, tag).await())
        hadResult.set(true)
        countDownLatch.countDown()
    }
}
