/*
 * Opens a raw Android resource by id, passes the stream to Glide and closes it in cleanup.
 */
package com.cydador.bdd.android.imageloader.glide

import android.content.res.Resources

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

import java.io.InputStream

internal class ResourceFetcher(private val resources: Resources, private val resourceId: Int) : DataFetcher<InputStream> {
    private var inputStream: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            // An unknown id makes openRawResource throw Resources.NotFoundException, which is
            // reported as a load failure.
            inputStream = resources.openRawResource(resourceId)
            callback.onDataReady(inputStream)
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        }
    }

    override fun cancel() {
    }

    /**
     * Errors from close are ignored so cleanup never throws back into Glide.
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
