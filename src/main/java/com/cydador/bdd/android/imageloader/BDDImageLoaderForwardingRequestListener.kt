/*
 * Adapts Glide's listener callbacks to the loader's own ImageRequestListener. On either outcome it
 * first removes the task's progress listener, then logs the model and forwards the result. Both
 * callbacks return false, so Glide still delivers the image or the error to the target.
 */
package com.cydador.bdd.android.imageloader

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BDDImageLoaderForwardingRequestListener<T>(private val taskId: Int, private val requestListener: BDDImageLoader.ImageRequestListener): RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        // Only non-negative task ids are unregistered; a negative id skips the progress registry
        // entirely.
        if (taskId >= 0) {
            ProgressOkHttpClient.unregisterProgressListener(taskId)
        }
        BDDImageLoader.logger.debug("requestListener#onLoadFailed(), model: $model", e)
        requestListener.onLoadFailed(model, e)
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        if (taskId >= 0) {
            ProgressOkHttpClient.unregisterProgressListener(taskId)
        }
        BDDImageLoader.logger.debug("requestListener#onResourceReady(), model: $model")
        requestListener.onResourceReady(model)
        return false
    }
}
