/*
 * Builds one combined icon for a temporary chat from several member photos, as a Glide fetcher
 * that yields an InputStream. loadData turns each uid into a source through sourceHandler. URL
 * sources are downloaded asynchronously with OkHttp, and letter-avatar sources are drawn on the
 * calling thread. Both paths hand a bitmap and its uid position to onResult, which composes the
 * icon once every position is filled. Errors go through onFailed, which forwards only the first
 * one. cleanup recycles the stored bitmaps and makes later results be dropped.
 */
package com.cydador.bdd.android.imageloader.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Priority
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import com.bumptech.glide.util.Preconditions
import com.cydador.bdd.android.imageloader.BDDImageLoader
import com.cydador.bdd.android.imageloader.ImageSourceHandler
import com.cydador.bdd.android.imageloader.LetterAvatarDataSource
import com.cydador.bdd.android.imageloader.ProgressOkHttpClient
import com.cydador.bdd.android.imageloader.UrlDataSource
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource
import com.cydador.bdd.android.ui.tempChat.TempChatPhotoHelper
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.util.FormatTools
import com.ralvovo.ama.util.FormatTools_
import com.ralvovo.ama.util.TextDrawableUtil
import com.ralvovo.ama.util.TextDrawableUtil_
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException
import java.io.InputStream

class TempChatPhotoDataFetcher(
        val context: Context,
        val uidList: List<String>,
        val tid: String,
        val size: ImageSizeEnum,
        val options: Options,
        private val sourceHandler: ImageSourceHandler
): DataFetcher<InputStream> {

    /**
     * Kept so the asynchronous OkHttp callbacks and onResult can report back after loadData has
     * returned.
     */
    private var callback: DataFetcher.DataCallback<in InputStream>? = null

    @Volatile
    private var cleanedUp = false
    @Volatile
    private var failed = false

    private val logger: Logger by lazy {
        LoggerFactory.getLogger(TempChatPhotoDataFetcher::class.java)
    }

    private val textDrawableUtil: TextDrawableUtil by lazy {
        TextDrawableUtil_.getInstance_(context)
    }

    private val formatTools: FormatTools by lazy {
        FormatTools_.getInstance_(context)
    }

    /**
     * Enqueued OkHttp calls, so cancel can stop them. They are guarded by their own monitor
     * because network and Glide threads touch the list concurrently.
     */
    private val calls = mutableListOf<Call>()

    /**
     * Keys are positions in uidList, so arrival order does not matter. For example, with three
     * uids, results for 2, then 0, then 1 fill the map, and only the third one triggers
     * composition.
     */
    private val bitmapMap = mutableMapOf<Int, Bitmap>()

    override fun cancel() {
        synchronized(calls) {
            calls.forEach { it.cancel() }
        }
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        this.callback = callback
        try {
            // handle runs for every uid before any fetch starts, so an exception it throws reaches
            // the catch below before any work is queued.
            uidList.map {
                sourceHandler.handle(MemberPhotoSource(it, tid, size))
            }.also {
                logger.debug("Handle data sources: $it")

                for ((index, tempSource) in it.withIndex()) {
                    when (tempSource) {
                        is UrlDataSource -> obtainUrl(index, tempSource)
                        is LetterAvatarDataSource -> obtainLetterAvatar(index, tempSource)
                        else -> {
                            logger.warn("Found a unhandled data source: $tempSource")
                            // The loop keeps going after this. The missing index keeps bitmapMap
                            // smaller than uidList, so onDataReady is never reached for this load.
                            onFailed(IllegalArgumentException("Found a unhandled data source: $tempSource"))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Covers exceptions from handle and from the synchronous letter-avatar path. It calls
            // the callback directly rather than through onFailed.
            callback.onLoadFailed(e)
        }
    }

    private fun obtainUrl(index: Int, urlDataSource: UrlDataSource) {
        val glideUrl = GlideUrl(urlDataSource.url)

        val request = Request.Builder().apply {
            url(glideUrl.toStringUrl())
            for ((key, value) in glideUrl.headers) {
                addHeader(key, value)
            }
        }.build()

        val call = ProgressOkHttpClient.newCall(request, options)

        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseBody = response.body()
                    // A missing body or a non-2xx status closes the response and reports its
                    // message and code as an HttpException.
                    if (responseBody == null || !response.isSuccessful) {
                        response.close()
                        onFailed(HttpException(response.message(), response.code()))
                        return
                    }

                    val contentLength = Preconditions.checkNotNull(responseBody).contentLength()
                    responseBody.byteStream().let {
                        // Wraps the body stream with its declared length. use closes it once
                        // decodeStream has read the bitmap.
                        ContentLengthInputStream.obtain(it, contentLength)
                    }.use {
                        BitmapFactory.decodeStream(it)
                    }.also {
                        onResult(index, it)
                    }
                } catch (e: Exception) {
                    onFailed(e)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                onFailed(e)
            }
        })

        // Registering the call lets a later cancel reach it.
        synchronized(calls) {
            calls.add(call)
        }
    }

    private fun obtainLetterAvatar(index: Int, source: LetterAvatarDataSource) {
        // Values from the Glide options override the source's trimmed display name and uid.
        val displayName = options.get(BDDImageLoader.overrideLetterAvatarNameOption)
                ?: source.displayName.trim()

        val uid = options.get(BDDImageLoader.overrideLetterAvatarUidOption)
                ?: source.uid

        // The drawable is sized by the source's width before being converted to a bitmap.
        textDrawableUtil.getCustomTextDrawable(displayName, null, uid, source.size.width)
                .let {
                    formatTools.drawable2Bitmap(it)
                }.also {
                    onResult(index, it)
                }
    }

    private fun onFailed(e: Exception) {
        // Locking on this makes the check-and-set atomic, so concurrent callbacks report only one
        // failure.
        synchronized(this) {
            if (failed) {
                return
            }
            failed = true
        }

        callback?.onLoadFailed(e)
    }

    // Combines the member photos into one icon once every uid has delivered its bitmap.
    private fun onResult(index: Int, bitmap: Bitmap) {
        // This is the same lock that cleanup takes, so a bitmap that arrives after cleanup is
        // never stored in a map that will not be recycled again.
        synchronized(bitmapMap) {
            if (cleanedUp) {
                return
            }

            bitmapMap[index] = bitmap

            if (uidList.size == bitmapMap.size) {
                try {
                    // Sorting by index puts the bitmaps back in uidList order before createIcon.
                    bitmapMap.toList().sortedBy { (key, _) -> key }
                            .map { (_, value) -> value }
                            .let {
                                TempChatPhotoHelper.createIcon(it, size)
                            }.let {
                                formatTools.Bitmap2InputStream(it)
                            }.also {
                                callback?.onDataReady(it)
                            }
                } catch (e: Exception) {
                    onFailed(e)
                }
            }
        }
    }

    override fun cleanup() {
        synchronized(bitmapMap) {
            // Setting this while holding the lock makes every later onResult return before storing
            // anything.
            cleanedUp = true

            bitmapMap.values.forEach {
                it.recycle()
            }
            bitmapMap.clear()
        }
    }

    override fun getDataSource(): com.bumptech.glide.load.DataSource {
        // Returns LOCAL for every load, including ones whose bitmaps were downloaded.
        return com.bumptech.glide.load.DataSource.LOCAL
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }
}
