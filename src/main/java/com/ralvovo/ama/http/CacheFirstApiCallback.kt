/*
 * Coordinates a cached result with a later network result. The cached result reaches onCacheFound
 * or onCacheNotFound only if no network result has arrived first, and it is held back until
 * lifecycleStateChanged reports that posting is allowed. A background thread can block in
 * waitForCache until onGotCache supplies the cache. onStart resets every flag, so each request
 * cycle begins there.
 */
package com.ralvovo.ama.http

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvovo.ama.data.RestResult
import com.ralvovo.ama.util.notifyAll
import com.ralvovo.ama.util.threadUI
import com.ralvovo.ama.util.wait
import kotlinx.coroutines.Job
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class CacheFirstApiCallback<T>: LifecycleAwareApiCallback<T>, CacheFirstCallback<T> {
    /**
     * Null means the cache lookup has not reported yet, and waitForCache only blocks in that
     * state; otherwise it tells whether onGotCache received a non-null result.
     */
    @Volatile
    private var hasCache: Boolean? = null

    @Volatile
    private var cacheResult: RestResult<T>? = null

    @Volatile
    private var hasNetworkResult = false

    /**
     * True while a cache result is waiting to be delivered; cleared once it is posted or when a
     * network result makes it obsolete.
     */
    @Volatile
    private var needPostResult = false

    private val logger by lazy { LoggerFactory.getLogger(javaClass) }

    constructor(activity: FragmentActivity): super(activity)
    constructor(fragment: Fragment): super(fragment)

    override fun onStart() {
        super.onStart()

        synchronized(this) {
            hasCache = null
            needPostResult = false
            cacheResult = null
            hasNetworkResult = false
        }
    }

    override fun onGotCache(result: RestResult<T>?) {
        synchronized(this) {
            hasCache = result != null
            cacheResult = result
            logger.debug("waitForCache(): release lock")
            notifyAll()

            // If the network result arrived first, the cache result is never delivered.
            if (!hasNetworkResult) {
                needPostResult = true

                // When posting is not allowed yet, the result stays in cacheResult until
                // lifecycleStateChanged(true) posts it.
                if (canPost()) {
                    postCacheResult(result)
                }
            }
        }
    }

    override fun onResultBG(result: RestResult<T>?) {
        synchronized(this) {
            // Clearing needPostResult before handing on the network result makes any cache post
            // already queued by postCacheResult do nothing.
            hasNetworkResult = true
            cacheResult = null
            needPostResult = false
        }

        super.onResultBG(result)
    }

    override fun lifecycleStateChanged(canPost: Boolean) {
        synchronized(this) {
            if (canPost && needPostResult) {
                postCacheResult(cacheResult)
            }
        }

        super.lifecycleStateChanged(canPost)
    }

    private fun postCacheResult(result: RestResult<T>?) = threadUI {
        synchronized(this) {
            // Checked again on the posting thread, because a network result or an earlier post may
            // have cleared the flag. If onGotCache and lifecycleStateChanged both queue a post,
            // only the first one delivers.
            if (!needPostResult) {
                return@threadUI
            }
            needPostResult = false
        }

        // A non-null result that is not successful is reported as not found.
        if (result != null && result.isSuccess) {
            onCacheFound(result)
        } else {
            onCacheNotFound()
        }
    }

    override fun waitForCache(): RestResult<T>? {
        synchronized(this) {
            // Returns at once after onGotCache has run, even with null. Otherwise it waits once,
            // then returns cacheResult, which is null if onResultBG cleared it.
            if (hasCache == null) {
                logger.debug("waitForCache(): lock")
                try {
                    wait()
                } catch (e: Exception) {

                }
                logger.debug("waitForCache(): released by others")

                return cacheResult
            } else {
                return cacheResult
            }
        }
    }

    /**
     * Called on the UI thread when a successful cached result is posted.
     */
    abstract fun onCacheFound(result: RestResult<T>)
    /**
     * Does nothing by default; override it to react to a missing or failed cache entry.
     */
    override fun onCacheNotFound() {

    }
}
