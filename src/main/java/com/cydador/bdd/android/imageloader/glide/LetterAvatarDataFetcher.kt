/*
 * Draws a letter avatar for a uid and display name at the given size and hands Glide the
 * drawable's bytes as an InputStream. The stream is kept so cleanup can close it.
 */
package com.cydador.bdd.android.imageloader.glide

import android.content.Context

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.util.FormatTools
import com.ralvovo.ama.util.FormatTools_
import com.ralvovo.ama.util.TextDrawableUtil
import com.ralvovo.ama.util.TextDrawableUtil_

import java.io.InputStream

internal class LetterAvatarDataFetcher(val context: Context, val uid: String, val displayName: String, val size: ImageSizeEnum) : DataFetcher<InputStream> {
    private val textDrawableUtil: TextDrawableUtil by lazy { TextDrawableUtil_.getInstance_(context) }
    private val formatTools: FormatTools by lazy { FormatTools_.getInstance_(context) }

    /**
     * Held between loadData and cleanup so the stream given to Glide can be closed afterwards.
     */
    private var inputStream: InputStream? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        try {
            // The display name is trimmed before drawing, and only the width of the size enum is
            // passed.
            val drawable = textDrawableUtil.getCustomTextDrawable(displayName.trim(), null, uid, size.width)
            inputStream = formatTools.Drawable2InputStream(drawable)
            callback.onDataReady(inputStream)
        } catch (e: Exception) {
            // Any failure, whether in drawing or in conversion, is reported to Glide rather than
            // thrown.
            callback.onLoadFailed(e)
        }
    }

    /**
     * Nothing to cancel, because loadData finishes before it returns.
     */
    override fun cancel() {
    }

    override fun cleanup() {
        try {
            inputStream?.close()
        } catch (e: Exception) {
        }
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
