package com.ralvovo.ama.util

import android.graphics.Bitmap
import com.nostra13.universalimageloader.cache.memory.MemoryCache
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache

/**
 * The image loader's memory cache: least recently used images go first once maxSize bytes are
 * taken, and images marked by ImageLoaderHelper.ignoreSave are not kept.
 */
class ImageLoaderMemoryCache(maxSize: Int) : MemoryCache {

    private val cache = LruMemoryCache(maxSize)

    override fun put(key: String, value: Bitmap): Boolean {
        if (ImageLoaderHelper.isIgnoreSave(imageUriOf(key))) {
            return false
        }
        return cache.put(key, value)
    }

    override fun get(key: String): Bitmap? = cache.get(key)

    override fun remove(key: String): Bitmap? = cache.remove(key)

    override fun keys(): MutableCollection<String> = cache.keys()

    override fun clear() = cache.clear()

    /**
     * Memory cache keys are the image URI followed by "_<width>x<height>".
     */
    private fun imageUriOf(key: String): String {
        val separator = key.lastIndexOf('_')
        return if (separator > 0) key.substring(0, separator) else key
    }
}
