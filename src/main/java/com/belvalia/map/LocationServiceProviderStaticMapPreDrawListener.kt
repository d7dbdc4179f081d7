/*
 * Waits for the image view's first pre-draw pass to learn its measured size, then sets up a static
 * map for the stored point at that size.
 */
package com.belvalia.map

import android.content.Context
import android.view.ViewTreeObserver
import android.widget.ImageView

class LocationServiceProviderStaticMapPreDrawListener internal constructor(private val imageView: ImageView,
                                       private val context        : Context,
                                       private val lat            : Double,
                                       private val lng            : Double)
    : ViewTreeObserver.OnPreDrawListener
{
    /**
     * required to remove current listener and proceed with drawing
     */
    override fun onPreDraw(): Boolean {
        // Pre-draw fires before every frame, so without this removal the map setup would repeat.
        imageView.viewTreeObserver.removeOnPreDrawListener(this)
        LocationServiceProvider.logger.debug("onPreDraw, imageView.getMeasuredWidth(): ${imageView.measuredWidth}, imageView.getMeasuredHeight(): ${imageView.measuredHeight}")

        // Sizes are measured by pre-draw time, so the static map is requested at the view's actual
        // width and height.
        LocationServiceProvider.setupStaticMapView(context, imageView, lat, lng, imageView.measuredWidth, imageView.measuredHeight)
        return true
    }
}
