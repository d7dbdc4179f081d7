/*
 * When invoked, builds a Glide bitmap request for the model through its image source and submits
 * it at the fixed width and height. It returns the FutureTarget so a caller can block for the
 * bitmap.
 */
package com.cydador.bdd.android.imageloader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.cydador.bdd.android.imageloader.source.IImageSource

internal class BDDImageLoaderSizedBitmapFutureFactory(
        private val context: Context,
        private val model: Any,
        private val imageSource: IImageSource?,
        private val taskId: Int,
        private val referenceKey: String?,
        private val width: Int,
        private val height: Int,
        private val requestOptions: RequestOptions?
) : () -> FutureTarget<Bitmap> {
    override fun invoke(): FutureTarget<Bitmap> {
        return with(BDDImageLoader) {
            // The fallback action reloads any replacement model as a bitmap at this same width and
            // height.
            val builder = Glide.with(context)
                    .asBitmap()
                    .loadResourceModel(model, imageSource)
                    .applyDefaultListeners()
                    .applyImageResourceOptions(taskId, null, imageSource, referenceKey, false,
                            BDDImageLoaderSizedBitmapFallbackAction(context, width, height))
            // Caller options are applied after the loader's own options, so where both set the
            // same option, the caller's value wins; null skips this step.
            requestOptions?.also { builder.apply(it) }
            builder.submit(width, height)
        }
    }
}
