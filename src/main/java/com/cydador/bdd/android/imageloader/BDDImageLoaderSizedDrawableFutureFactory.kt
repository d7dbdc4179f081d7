/*
 * When invoked, builds a Glide drawable request for the model through its image source and submits
 * it at the fixed width and height. It returns the FutureTarget for a caller to wait on, and
 * applies default listeners and resource options before any caller options.
 */
package com.cydador.bdd.android.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.cydador.bdd.android.imageloader.source.IImageSource

internal class BDDImageLoaderSizedDrawableFutureFactory(
        private val context: Context,
        private val model: Any,
        private val imageSource: IImageSource?,
        private val taskId: Int,
        private val referenceKey: String?,
        private val width: Int,
        private val height: Int,
        private val requestOptions: RequestOptions?
) : () -> FutureTarget<Drawable> {
    override fun invoke(): FutureTarget<Drawable> {
        return with(BDDImageLoader) {
            // The fallback lambda reloads whatever model it is handed through loadDrawable at the
            // same width and height as this request.
            val builder = Glide.with(context)
                    .asDrawable()
                    .loadResourceModel(model, imageSource)
                    .applyDefaultListeners()
                    .applyImageResourceOptions(taskId, null, imageSource, referenceKey, false,
                            { BDDImageLoader.loadDrawable(context, it, width, height) })
            // Applied last, the caller's options override matching loader options; a null
            // requestOptions leaves the builder as configured above.
            requestOptions?.also { builder.apply(it)}
            builder.submit(width, height)
        }
    }
}
