/*
 * A listener that switches an ImageViewTarget's view to a software layer when a resource is ready,
 * and back to no layer type when a load fails. Targets of any other kind are left alone, and both
 * callbacks return false so Glide still updates the target.
 */
package com.cydador.bdd.android.imageloader

import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

class BDDImageLoaderSvgSoftwareLayerListener<T>: RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        if (target is ImageViewTarget<*>) {
            target.view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        if (target is ImageViewTarget<*>) {
            target.view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        return false
    }
}
