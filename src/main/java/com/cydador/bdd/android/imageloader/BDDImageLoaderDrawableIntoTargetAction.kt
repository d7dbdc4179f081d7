/*
 * When invoked, builds one Glide drawable request for the model through its image source, loads it
 * into the caller's target and returns that same target. The order of the chain matters: the
 * loader's default listeners and resource options go on first, then the caller's request and
 * progress listeners, and only into() starts the load.
 */
package com.cydador.bdd.android.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.cydador.bdd.android.imageloader.source.IImageSource

internal class BDDImageLoaderDrawableIntoTargetAction(
        private val context: Context,
        private val model: Any,
        private val imageSource: IImageSource?,
        private val taskId: Int,
        private val referenceKey: String?,
        private val requestListener: BDDImageLoader.ImageRequestListener?,
        private val progressListener: ProgressOkHttpClient.ImageProgressListener?,
        private val imageTarget: Target<Drawable>
) : () -> Target<Drawable> {
    override fun invoke(): Target<Drawable> {
        // The with block puts the BDDImageLoader members used on the builder chain in scope.
        return with(BDDImageLoader) {
            Glide.with(context)
                    .asDrawable()
                    .loadResourceModel(model, imageSource)
                    .applyDefaultListeners()
                    .applyImageResourceOptions(taskId, null, imageSource, referenceKey, false,
                            { BDDImageLoader.loadDrawable(context, it, imageTarget) })
                    .applyListeners(
                            taskId = taskId,
                            requestListener = requestListener,
                            progressListener = progressListener)
                    .into(imageTarget)
        }
    }
}
