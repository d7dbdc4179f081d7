/*
 * Attaches download progress reporting to an OkHttp client used for image loads. newCall copies
 * the task id from the Glide options into the request tag, and the network interceptor uses that
 * tag to wrap the response body in a counting body. Each read of that body feeds progressListener,
 * which looks up the task's listener, drops it once the download finishes and throttles calls
 * through needsDispatch. Both maps are guarded by the listeners lock, and a listener must be
 * registered before the body is read or its progress is skipped.
 */
package com.cydador.bdd.android.imageloader

import com.bumptech.glide.load.Options
import com.ralvovo.ama.http.SkyOkHttpClient
import com.ralvovo.ama.util.threadUI
import java.util.WeakHashMap
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

object ProgressOkHttpClient {
    /**
     * Listeners are keyed by the task id carried as the request tag; an entry stays until
     * unregisterProgressListener drops it, once its download or its load ends.
     */
    internal val listeners = HashMap<Int, ImageProgressListener>()
    private val progresses = WeakHashMap<Int, Long>()

    internal val progressListener = { taskId: Int, current: Long, total: Long ->
        val l = synchronized(listeners) { listeners[taskId] }
        if (l != null) {
            // Since "total in 0..current" means 0 <= total <= current, a zero length also ends the
            // task.
            if (total == current || total in 0..current) {
                // The listener was already fetched into l, so the final onProgress still goes out
                // after this removal.
                unregisterProgressListener(taskId)
            }
            if (needsDispatch(taskId, current, total, l.getGranualityPercentage))
                // onProgress is handed to threadUI instead of running on the reading thread.
                threadUI { l.onProgress(current, total) }
        }
    }

    val client by lazy {
        SkyOkHttpClient.createDefaultClientBuilder()
                .addNetworkInterceptor {
                    val request = it.request()
                    val response = it.proceed(request)

                    val body = response.body()
                    // Requests without an Int tag keep their body unwrapped and report no
                    // progress.
                    val taskId = request.tag() as? Int
                    if (body != null && taskId != null) {
                        response.newBuilder().body(OKHttpProgressResponseBody(taskId, body, progressListener)).build()
                    } else {
                        response.newBuilder().body(body).build()
                    }
                }.build()
    }

    // Dispatches only when the progress reaches a new granularity step.
    internal fun needsDispatch(taskId: Int, current: Long, total: Long, granularity: Float): Boolean {
        // Zero granularity, the first byte and completion always dispatch, and they skip recording
        // a step.
        if (granularity == 0f || current == 0L || total == current) {
            return true
        }

        // Step index: current 450, total 1000, granularity 10 gives 450*100/1000/10 = 4.5, so step
        // 4. A read at 470 stays in step 4 and is skipped, while 500 reaches step 5 and
        // dispatches.
        val percent = (current * 100f / total / granularity).toLong()
        // The listeners lock also guards progresses, which unregisterProgressListener clears under
        // the same lock.
        return synchronized(listeners) {
            if (progresses[taskId] == null || percent != progresses[taskId]) {
                progresses.put(taskId, percent)
                true
            } else {
                false
            }
        }
    }

    fun newCall(request: Request, options: Options): Call {
        val id = options.get(BDDImageLoader.taskIdOption)
        // The tag is the only way the task id reaches the network interceptor.
        return client.newCall(request.newBuilder().tag(id).build())
    }

    fun registerProgressListener(taskId: Int, listener: ImageProgressListener) {
        synchronized(listeners) {
            listeners[taskId] = listener
        }
    }

    fun unregisterProgressListener(taskId: Int) {
        synchronized(listeners) {
            listeners.remove(taskId)
            progresses.remove(taskId)
        }
    }

    interface ImageProgressListener {
        fun onProgress(byteRead: Long, expectedLength: Long)
        val getGranualityPercentage: Float
    }

    private class OKHttpProgressResponseBody(private val taskId: Int,
                                     private val responseBody: ResponseBody,
                                     private val progressListener: (Int, Long, Long) -> Unit)
    : ResponseBody() {

        /**
         * Created once, so repeated source() calls share one stream and one byte count.
         */
        private var bufferedSource: BufferedSource? = null

        override fun contentType(): MediaType? {
            return responseBody.contentType();
        }

        override fun contentLength(): Long {
            return responseBody.contentLength()
        }

        override fun source(): BufferedSource? {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()))
            }
            return bufferedSource
        }

        private fun source(source: Source): Source {
            return object : ForwardingSource(source) {
                private var totalBytesRead = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val bytesRead = super.read(sink, byteCount)
                    val total = responseBody.contentLength()
                    // At end of stream (-1) the count is forced to contentLength, so current
                    // equals total and the listener is dropped, even when the length is unknown
                    // and both are -1.
                    if (bytesRead == -1L) {
                        totalBytesRead = total
                    } else {
                        totalBytesRead += bytesRead
                    }
                    // Called on every read, including the final -1 read.
                    progressListener(taskId, totalBytesRead, total)
                    return bytesRead;
                }
            }
        }
    }
}
