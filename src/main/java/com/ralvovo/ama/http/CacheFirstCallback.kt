/*
 * Contract for reporting a cached result and blocking until it arrives.
 */
package com.ralvovo.ama.http

import com.ralvovo.ama.data.RestResult

interface CacheFirstCallback<T> {
    fun waitForCache(): RestResult<T>?
    fun onGotCache(result: RestResult<T>?)
    fun onCacheNotFound()
}
