/*
 * Base for chat message views that show a downloadable image. It builds listeners for the image
 * loader that switch a loading wrapper between a progress indicator and a placeholder image, and
 * then pass each loading event on to hooks that subclasses can override. The placeholder drawable
 * is set once after views are bound, from getDefaultImageResource, so subclasses can swap it.
 * Progress callbacks turn byte counts into a 0 to 1 fraction for the ProgressButton. setImageSize
 * acts on whatever view the subclass returns from getRootView.
 */
package com.cydador.acc.android.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressLint("ViewConstructor")
@EViewGroup
public abstract class ImageLoadingMessageView extends MessageView {

    private static final Logger logger = LoggerFactory.getLogger(ImageLoadingMessageView.class);

    //-----------------------------------------------
    // Methods
    //-----------------------------------------------
    public ImageLoadingMessageView(Context context, boolean senderStyle) {
        super(context, senderStyle);
    }

    @AfterViews
    protected void afterViews() {
        // Runs after view binding, so the placeholder view already exists; the drawable comes from
        // the overridable getDefaultImageResource.
        getDefaultImageView().setImageDrawable(getResources().getDrawable(getDefaultImageResource()));
    }

    /**
     * Sizes the subclass's root view in pixels; a view with no layout params yet gets new ones,
     * otherwise the existing params are changed in place.
     */
    public void setImageSize(int photoWidth, int photoHeight) {
        ViewGroup.LayoutParams layout = getRootView().getLayoutParams();

        if (layout == null) {
            layout = new ViewGroup.LayoutParams(photoWidth, photoHeight);
            getRootView().setLayoutParams(layout);
        } else {
            layout.width  = photoWidth;
            layout.height = photoHeight;
        }
    }

    protected View getLoadingWrapper() {
        return findViewById(R.id.wrapper_imageDefault);
    }

    protected ImageView getDefaultImageView() {
        return (ImageView) findViewById(R.id.iv_defaultImage);
    }

    protected ProgressButton getImageLoadingProgress() {
        return (ProgressButton) findViewById(R.id.pb_imageLoading);
    }

    /**
     * Returns a new listener on each call; each callback first changes view visibility and then
     * calls the matching hook on this view.
     */
    protected ImageLoadingListener getNewImageLoadingListener() {
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // While loading, the wrapper shows only the progress indicator, with the
                // placeholder hidden.
                getLoadingWrapper().setVisibility(View.VISIBLE);
                getDefaultImageView().setVisibility(View.GONE);
                getImageLoadingProgress().setVisibility(View.VISIBLE);
                ImageLoadingMessageView.this.onImageLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Failure and cancellation leave the wrapper visible with the placeholder image
                // and hide the progress indicator.
                getLoadingWrapper().setVisibility(View.VISIBLE);
                getDefaultImageView().setVisibility(View.VISIBLE);
                getImageLoadingProgress().setVisibility(View.GONE);
                ImageLoadingMessageView.this.onImageLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // On success only the wrapper is hidden; the placeholder and progress visibilities
                // are left as they were.
                getLoadingWrapper().setVisibility(View.GONE);
                ImageLoadingMessageView.this.onImageLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                getLoadingWrapper().setVisibility(View.VISIBLE);
                getDefaultImageView().setVisibility(View.VISIBLE);
                getImageLoadingProgress().setVisibility(View.GONE);
                ImageLoadingMessageView.this.onImageLoadingCancelled(imageUri, view);
            }
        };
    }

    protected ImageLoadingProgressListener getNewImageLoadingProgressListener() {
        return new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                // Fraction of the download done, e.g. current 512 of total 2048 gives 0.25; the
                // float factor avoids integer division, which would give 0 until the download
                // ends.
                float progress = 1f * current / total;

                logger.info(String.format(Locale.getDefault(), "Image downloading, progress: %.2f, current: %d, total: %d",
                        1f * current / total, current, total));

                // Clamped to the range 0 to 1: a negative total gives a negative fraction, which
                // is set to 0, and current beyond total, e.g. 3000 of 2048, is set to 1.
                if (progress < 0) {
                    progress = 0;
                }

                if (progress > 1) {
                    progress = 1;
                }

                getImageLoadingProgress().setProgress(progress);
            }
        };
    }

    @DrawableRes
    protected int getDefaultImageResource() {
        return R.drawable.ic_image_default;
    }

    /**
     * Empty hooks for subclasses, called after the listener has updated the loading views.
     */
    public void onImageLoadingStarted(String imageUri, View view) {
    }

    public void onImageLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    public void onImageLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    public void onImageLoadingCancelled(String imageUri, View view) {
    }

    //-----------------------------------------------
    // Abstract
    //-----------------------------------------------
    @Override
    public abstract View getRootView();
}
