package com.ralvovo.ama.util

import android.app.ActivityManager
import android.content.Context
import java.util.Collections

/**
 * Shared state of the image loader's caches: which images must not be cached, and how big the
 * memory cache may grow.
 */
object ImageLoaderHelper {

    /**
     * URIs whose last image was a stand-in (for example a composed icon that still lacks a
     * photo), so caching it would keep the stand-in after the real image becomes available.
     */
    private val ignoredUris: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun ignoreSave(uri: String) {
        ignoredUris.add(uri)
    }

    fun clearIgnoreSave(uri: String) {
        ignoredUris.remove(uri)
    }

    fun isIgnoreSave(uri: String): Boolean = ignoredUris.contains(uri)

    /**
     * An eighth of the memory the system grants the app, in bytes.
     */
    fun countMemoryCacheSize(context: Context): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val memoryClassMb = activityManager?.memoryClass ?: 16
        return memoryClassMb * 1024 * 1024 / 8
    }
}
