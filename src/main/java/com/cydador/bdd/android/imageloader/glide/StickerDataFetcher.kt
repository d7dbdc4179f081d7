/*
 * Obtains a sticker stream from StickerFileManager by URL, hands it to Glide and closes it during
 * cleanup.
 */
package com.cydador.bdd.android.imageloader.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.cydador.bdd.android.imageloader.StickerFileManager

import java.io.InputStream

internal class StickerDataFetcher(val url: String, val persist: Boolean) : DataFetcher<InputStream> {
    private var inputStream: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            // The persist flag is passed through unchanged, and any exception becomes a load
            // failure.
            inputStream = StickerFileManager.obtainInputStream(url, persist)
            callback.onDataReady(inputStream)
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        }
    }

    override fun cancel() {
    }

    /**
     * Close errors are ignored so cleanup never throws.
     */
    override fun cleanup() {
        try {
            inputStream?.close()
        } catch (e: Exception) {
        }
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
