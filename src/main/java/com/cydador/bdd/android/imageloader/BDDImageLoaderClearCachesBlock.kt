/*
 * Coroutine body that clears Glide's disk cache, then clears its memory cache on the UI thread and
 * calls finished there once both are done.
 */
package com.cydador.bdd.android.imageloader

import android.content.Context
import com.bumptech.glide.Glide
import com.ralvovo.ama.util.threadUI
import kotlinx.coroutines.CoroutineScope

class BDDImageLoaderClearCachesBlock(private val context: Context, private val finished: () -> Unit) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BDDImageLoader.logger.debug("Start clearing disk cache")
        // Glide requires clearDiskCache off the main thread and clearMemory on it, which is why
        // the second step is posted with threadUI.
        Glide.get(context.applicationContext).clearDiskCache()
        BDDImageLoader.logger.debug("Disk cache cleared")
        threadUI {
            BDDImageLoader.logger.debug("Start clearing memory cache")
            Glide.get(context.applicationContext).clearMemory()
            BDDImageLoader.logger.debug("Memory cache cleared")
            finished()
        }
    }
}
