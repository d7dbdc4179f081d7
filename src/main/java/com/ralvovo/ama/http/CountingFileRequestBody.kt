/*
 * Uploads a file as an OkHttp request body and reports progress. writeTo copies the file into the
 * sink in chunks, flushes after each chunk and passes the running byte total to the callback.
 */
package com.ralvovo.ama.http

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio

class CountingFileRequestBody(
        private val file : File,
        private val contentType : String,
        private val callback: (Long) -> Unit
) : RequestBody() {

    companion object {
        private const val SEGMENT_SIZE = 2048L
    }

    override fun contentLength(): Long = file.length()

    override fun contentType(): MediaType? = MediaType.parse(contentType)

    override fun writeTo(sink: BufferedSink) {
        Okio.source(file).use {source ->
            var total = 0L
            var read = 0L

            // Each pass reads at most 2048 bytes, so a 5000-byte file reports totals such as 2048,
            // 4096 and 5000 before read returns -1.
            while (source.read(sink.buffer(), SEGMENT_SIZE).also { read = it } != -1L) {
                total += read
                sink.flush()

                callback(total)
            }
        }
    }
}
