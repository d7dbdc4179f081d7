/*
 * Builds a Glide bitmap request for model, starts it into imageTarget and returns that target. The
 * BDDImageLoader extensions are chained in this order: the resource model and its source, the
 * default listeners, and the image resource options for taskId and referenceKey. The caller's
 * request and progress listeners come last.
 */
package com.cydador.bdd.android.imageloader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.cydador.bdd.android.imageloader.source.IImageSource

internal class BDDImageLoaderBitmapIntoTargetAction(
        private val context: Context,
        private val model: Any,
        private val imageSource: IImageSource?,
        private val taskId: Int,
        private val referenceKey: String?,
        private val requestListener: BDDImageLoader.ImageRequestListener?,
        private val progressListener: ProgressOkHttpClient.ImageProgressListener?,
        private val imageTarget: Target<Bitmap>
) : () -> Target<Bitmap> {
    /**
     * The lambda given to the resource options calls BDDImageLoader.loadBitmap with the same
     * context and imageTarget. Glide.with(context) ties the request to that context's lifecycle.
     */
    override fun invoke(): Target<Bitmap> {
        return with(BDDImageLoader) {
            Glide.with(context)
                    .asBitmap()
                    .loadResourceModel(model, imageSource)
                    .applyDefaultListeners()
                    .applyImageResourceOptions(taskId, null, imageSource, referenceKey, false,
                            { BDDImageLoader.loadBitmap(context, it, imageTarget) })
                    .applyListeners(
                            taskId = taskId,
                            requestListener = requestListener,
                            progressListener = progressListener)
                    .into(imageTarget)
        }
    }
}
