/*
 * Turns a sticker url or local path into an InputStream using two FileCacheManager stores, one in
 * storage mode and one in cache mode. For persist requests the storage store is tried first, then
 * a hit in the cache store is copied into it. Otherwise the sticker is downloaded or copied from
 * disk into it. Non-persist requests read either store but fill only the cache store. Both stores
 * are created lazily on first use against the application context.
 */
package com.cydador.bdd.android.imageloader

import android.content.Context
import android.webkit.URLUtil
import com.ralvovo.ama.CoreApplication_
import com.ralvovo.ama.cache.FileCacheManager
import com.ralvovo.ama.http.SkyOkHttpClient
import java.io.File
import java.io.IOException
import java.io.InputStream

object StickerFileManager {
    internal val context: Context by lazy { CoreApplication_.getInstance() }
    private const val CACHE_NAME = "stickerFile"
    private const val TEMPORARY_CACHE_NAME = "stickerFileCache"

    private val filePersistManager by lazy { FileCacheManager(context, SkyOkHttpClient, CACHE_NAME, FileCacheManager.CacheMode.Storage) }

    private val fileCacheManager by lazy { FileCacheManager(context, SkyOkHttpClient, TEMPORARY_CACHE_NAME, FileCacheManager.CacheMode.Cache) }

    @Throws(IOException::class)
    fun persist(url: String, file: File) {
        filePersistManager.put(url, file)
    }

    @Throws(IOException::class)
    fun obtainInputStream(url: String, persist: Boolean): InputStream {
        if (persist) {
            var inputStream = filePersistManager.get(url)
            if (inputStream == null) {
                inputStream = fileCacheManager.get(url)
                if (inputStream != null) {
                    // The returned stream is read back from the storage store, not the cache
                    // store's stream passed to put.
                    filePersistManager.put(url, inputStream)
                    inputStream = filePersistManager.get(url)
                } else {
                    if (URLUtil.isNetworkUrl(url)) {
                        inputStream = filePersistManager.downloadAndPut(url, url)
                    } else {
                        // Any url that URLUtil does not see as a network url is treated as a local
                        // file path.
                        filePersistManager.put(url, File(url))
                        inputStream = filePersistManager.get(url)
                    }
                }
            }
            // A store returning null after being filled surfaces here as a NullPointerException.
            return inputStream!!
        } else {
            var inputStream = fileCacheManager.get(url)
            // A persisted copy satisfies a non-persist request without being copied into the cache
            // store.
            if (inputStream == null) inputStream = filePersistManager.get(url)
            if (inputStream == null) {
                if (URLUtil.isNetworkUrl(url)) {
                    inputStream = fileCacheManager.downloadAndPut(url, url)
                } else {
                    fileCacheManager.put(url, File(url))
                    inputStream = fileCacheManager.get(url)
                }
            }
            return inputStream!!
        }
    }
}
