/*
 * Switches the target ImageView to a software layer when a PictureDrawable is ready, and back to
 * no layer when the load fails. Both callbacks return false, so Glide still hands the result or
 * the error to the target.
 */
package com.cydador.bdd.android.imageloader.glide.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
            // The request's target must be an ImageViewTarget; any other Target type fails this
            // cast with a ClassCastException.
            ImageView view = ((ImageViewTarget<PictureDrawable>) target).getView();
            // Clearing the layer here keeps a view that earlier showed an SVG from staying on a
            // software layer after a failed load.
            view.setLayerType(View.LAYER_TYPE_NONE, null);
            return false;
        }

        @Override
        public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
            ImageView view = ((ImageViewTarget<PictureDrawable>) target).getView();
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            return false;
        }
    }
