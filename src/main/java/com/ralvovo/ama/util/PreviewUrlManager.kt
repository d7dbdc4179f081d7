/*
 * Loads a JSON preview description for a URL, either from the file cache or by downloading it into
 * the cache, then parses it into UrlPreviewFileData and decodes its base64 image into bytes. load
 * runs loadSync in a background job and posts the listener callback to the UI thread. The callback
 * is dropped if the view's tag has since been set to another URL. While loadSync runs,
 * urlThreadNameMap records which thread handles each URL, so cancel can ask the HTTP client to
 * cancel requests by that thread name. The map is guarded by synchronizing on itself.
 */
package com.ralvovo.ama.util

import android.content.Context
import android.util.Base64
import android.view.View
import com.belvalia.bdc.android.data.UrlPreviewFileData
import com.belvalia.bdd.R
import com.ralvovo.ama.CoreApplication
import com.ralvovo.ama.cache.FileCacheManager
import com.ralvovo.ama.http.SkyOkHttpClient
import kotlinx.coroutines.Job
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.BufferedReader
import java.io.InputStream

object PreviewUrlManager {

    private val context: Context by lazy {
        CoreApplication.getInstance()
    }

    private val cacheManager: FileCacheManager by lazy {
        FileCacheManager(context, SkyOkHttpClient, "preview_url", FileCacheManager.CacheMode.Cache)
    }

    private val jsonUtil: JsonUtil<UrlPreviewFileData> by lazy {
        JsonUtil<UrlPreviewFileData>()
    }

    private val logger: Logger by lazy {
        LoggerFactory.getLogger(PreviewUrlManager::class.java)
    }

    /**
     * Maps a URL to the name of the thread currently inside loadSync for it; a second concurrent
     * load of the same URL overwrites the entry, and whichever load finishes first removes it.
     */
    private val urlThreadNameMap: MutableMap<String, String> = mutableMapOf<String, String>()

    private val tagId = R.id.preview_url_path

    interface PreviewUrlListener {
        fun onResourceReady(imageBytes: ByteArray?, previewFileData: UrlPreviewFileData)
        fun onLoadingFailed(e: Exception)
    }

    /**
     * load preview url result
     */
    fun load(targetView: View, jsonUrl: String, listener: PreviewUrlListener) {
        // Tagging the view before the job starts lets postResult discard results for a view that
        // was later rebound to another URL, such as a recycled list row.
        targetView.setTag(tagId, jsonUrl)

        bgSilent {
            try {
                val data = loadSync(jsonUrl)

                postResult(targetView, jsonUrl) {
                    listener.onResourceReady(data.imageBytes, data.previewData)
                }
            } catch (e: Exception) {
                postResult(targetView, jsonUrl) {
                    listener.onLoadingFailed(e)
                }
            }
        }
    }

    @Throws(Exception::class)
    fun loadSync(jsonUrl: String): PreviewUrlResult {
        // Registered before any cache or network work, so cancel can reach the download while it
        // is running.
        synchronized(urlThreadNameMap) {
            urlThreadNameMap.put(jsonUrl, Thread.currentThread().name)
        }

        var inputStream: InputStream? = null
        try {

            inputStream = cacheManager.get(jsonUrl)
            if (inputStream == null) {
                logger.debug("Preview URL cache not found, trying to download: $jsonUrl")
                inputStream = cacheManager.downloadAndPut(jsonUrl, jsonUrl)
            } else {
                logger.debug("Preview URL cache hit: $jsonUrl")
            }

            if (inputStream != null) {
                val jsonString: String = inputStream.bufferedReader().use(BufferedReader::readText)
                val previewData = jsonUtil.parseJson(jsonString, UrlPreviewFileData::class.java)

                if (previewData == null) {
                    val e = Exception("Parse preview url result failed, url: $jsonUrl, jsonString: $jsonString")
                    logger.warn(e)
                    throw e
                }

                var imageBytes: ByteArray? = null
                try {
                    // A failed decode only leaves imageBytes null, so the parsed data is still
                    // returned and the listener gets null bytes instead of an error.
                    imageBytes = Base64.decode(previewData.image, Base64.DEFAULT)
                } catch (e: Exception) {
                    logger.warn("Decode base64 image failed: $jsonUrl")
                }

                return PreviewUrlResult(previewData, imageBytes)
            } else {
                val e = Exception("Obtain preview url result failed, url: $jsonUrl")
                logger.warn(e)
                throw e
            }
        } catch (e: Exception) {
            // Failures thrown above are logged again here and rethrown, so load's caller ends up
            // in onLoadingFailed.
            logger.warn(e)
            throw e
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {

            }

            // Runs on success and failure alike, so cancel only finds URLs whose load is still in
            // progress.
            synchronized(urlThreadNameMap) {
                urlThreadNameMap.remove(jsonUrl)
            }
        }
    }

    /**
     * Does nothing if the URL is not currently loading; otherwise it cancels the client's requests
     * tied to the recorded thread name and drops the entry.
     */
    fun cancel(jsonUrl: String) {
        synchronized(urlThreadNameMap) {
            if (urlThreadNameMap.containsKey(jsonUrl)) {
                val threadName = urlThreadNameMap.get(jsonUrl)

                SkyOkHttpClient.cancelByThreadName(threadName!!)
                urlThreadNameMap.remove(jsonUrl)
            }
        }
    }

    // Runs the action on the UI thread only if the view still shows the same url.
    private fun postResult(targetView: View, jsonUrl: String, action: () -> Unit): Job {
        return threadUI {
            if (targetView.getTag(tagId) == jsonUrl) {
                action()
            } else {
                logger.debug("The target view has changed")
            }
        }
    }

    /**
     * imageBytes is null when the base64 image could not be decoded.
     */
    class PreviewUrlResult(val previewData: UrlPreviewFileData, val imageBytes: ByteArray?)
}
