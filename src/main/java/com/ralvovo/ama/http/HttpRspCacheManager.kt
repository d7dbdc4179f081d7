/*
 * Stores RestResult objects with Java serialization in a disk LRU cache under the app's files
 * directory, one value per entry. Entries are keyed by the hash of a caller key. put writes and
 * commits an entry, get reads it back, and clear deletes the directory and opens a new empty
 * cache.
 */
package com.ralvovo.ama.http

import android.content.Context
import com.jakewharton.disklrucache.DiskLruCache
import com.ralvovo.ama.data.RestResult
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class HttpRspCacheManager(val context: Context) {
    private var ownedRspCache = createCache()

    private fun createCache(): DiskLruCache {
        return DiskLruCache.open(File(context.filesDir, OWNED_CACHE_FOLDER_NAME), 1, 1, CACHE_SIZE_BYTES)
    }

    /**
     * Two keys with equal hashCode share one entry, so the later put replaces the earlier one.
     */
    private fun genKey(key: String) = key.hashCode().toString()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): RestResult<T>? {
        val snapshot = ownedRspCache[genKey(key)] ?: return null

        val inputStream = snapshot.getInputStream(0)
        return ObjectInputStream(inputStream).use {
            it.readObject() as RestResult<T>
        }
    }

    fun <T> put(key: String, result: RestResult<T>) {
        // Results whose entity is not Serializable are not stored.
        if (result.entity !is Serializable) {
            return
        }

        // DiskLruCache returns null while another edit of the same entry is open; the put is then
        // dropped.
        val editor = ownedRspCache.edit(genKey(key)) ?: return
        try {
            val stream = editor.newOutputStream(0)
            ObjectOutputStream(stream).use {
                it.writeObject(result)
            }
        } catch (e: Exception) {
            // Aborting discards the partly written entry before the exception is rethrown.
            editor.abort()
            throw e
        }
        editor.commit()
    }

    fun clear() {
        ownedRspCache.delete()
        ownedRspCache = createCache()
    }
}
