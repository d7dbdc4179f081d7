/*
 * A listener that, once a resource is ready, sets any GifDrawable to loop count 0, which is
 * Glide's intrinsic setting that plays the loop count stored in the GIF. Other resource types pass
 * through untouched, and both callbacks return false.
 */
package com.cydador.bdd.android.imageloader

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BDDImageLoaderGifIntrinsicLoopListener<T>: RequestListener<T> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        (resource as? GifDrawable)?.setLoopCount(0)
        return false
    }
}
