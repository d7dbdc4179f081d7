/*
 * Glide listener that, when a load fails, passes onError the app-icon error placeholder for color
 * on the UI thread. The placeholder is delivered only when there is no view or the view's task tag
 * still equals taskId, so a view rebound to a newer request ignores the stale failure.
 */
package com.cydador.bdd.android.imageloader

import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belvalia.coreui.R
import com.ralvovo.ama.util.threadUI

class BDDImageLoaderAppIconErrorPlaceholderListener<T>(private val imageView: ImageView?, private val taskId: Int, private val onError: (Any) -> Unit, private val color: String): RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        threadUI {
            if (imageView == null || imageView.getTag(R.id.image_loader_task_id) == taskId) {
                onError(BDDImageLoaderConstraint.getErrorPlaceholderForAppIcon(color))
            }
        }
        // Returning true marks the failure as handled, so Glide skips the target's own error
        // handling.
        return true
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        return false
    }
}
