/*
 * A Glide listener that, after a failed load, loads a fallback model into the same image view. It
 * does so only if the view still carries this request's task id as its tag. Returning true marks
 * the failure as handled for Glide, while successful loads pass through unchanged.
 */
package com.cydador.bdd.android.imageloader

import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belvalia.coreui.R
import com.ralvovo.ama.util.threadUI

class BDDImageLoaderFallbackModelOnErrorListener<T>(private val imageView: ImageView, private val taskId: Int, private val modelOnError: Any) : RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        threadUI {
            // If the view has since been tagged with another task id, no fallback is loaded, so a
            // reused view keeps its newer image.
            if (imageView.getTag(R.id.image_loader_task_id) == taskId) {
                BDDImageLoader.doLoadPhoto(imageView, modelOnError)
            }
        }
        return true
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
        return false
    }
}
