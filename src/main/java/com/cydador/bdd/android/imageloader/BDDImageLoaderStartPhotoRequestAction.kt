/*
 * Starts a Glide load into an ImageView when invoked with a task id, an image source and a
 * reference key. It picks the decode type first, then layers default listeners, resource options,
 * image-view options and the error fallback onto the builder. Caller options go on next, and
 * caller listeners are attached last before into() begins the load. All building runs inside
 * catchAll.
 */
package com.cydador.bdd.android.imageloader

import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydador.bdd.android.imageloader.source.IImageSource
import com.cydador.bdd.android.imageloader.source.ISVGSource
import com.ralvovo.ama.widget.RoundedImageView

class BDDImageLoaderStartPhotoRequestAction(private val imageView: ImageView,
                          private val model: Any,
                          private val modelOnError: Any?,
                          private val requestListener: BDDImageLoader.ImageRequestListener?,
                          private val progressListener: ProgressOkHttpClient.ImageProgressListener?,
                          private val asBitmap: Boolean,
                          private val requestOptions: RequestOptions?) : Function3<Int, IImageSource?, String?, Unit> {
    override fun invoke(taskId: Int, imageSource: IImageSource?, referenceKey: String?) {
        with(BDDImageLoader) {
            catchAll {
                val requestManager = Glide.with(imageView)
                // SVG sources decode to PictureDrawable. Bitmap is used when asBitmap is set or
                // the view is either RoundedImageView class, and Drawable otherwise. The SVG check
                // comes first, so an SVG shown in a rounded view still decodes to a picture.
                val requestBuilder = (when {
                    imageSource is ISVGSource -> requestManager.`as`(PictureDrawable::class.java)
                    asBitmap || imageView is RoundedImageView || imageView is com.makeramen.roundedimageview.RoundedImageView -> requestManager.asBitmap()
                    else -> requestManager.asDrawable()
                }).loadResourceModel(model, imageSource).applyDefaultListeners().
                        applyImageResourceOptions(taskId, imageView, imageSource, referenceKey,
                                modelOnError != null, { doLoadPhoto(imageView, it) }).applyImageViewOptions(imageView, imageSource).applyModelOnError(taskId, imageView, modelOnError)

                // Applying caller options after the loader's options lets the caller's values
                // replace matching ones.
                requestOptions?.run { requestBuilder.apply(this) }
                requestBuilder.applyListeners(taskId, requestListener, progressListener).into(imageView)
            }
        }
    }
}
