/*
 * Sets up the Universal Image Loader singleton with the app's settings on first use, then passes
 * each display call straight to it. Every overload goes through getImageLoader, so whichever call
 * comes first does the setup.
 */
package com.cydador.bdd.android.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.ralvovo.ama.util.ImageLoaderManager;

/**
 * Shows images through the Universal Image Loader with the app's configuration, which is set up
 * on first use.
 */
public class BddImageLoader {

    /**
     * Double-checked: the first isInited test skips the lock once setup is done, and the second
     * test, under the class lock, stops two threads that both saw it uninitialised from setting it
     * up twice.
     */
    private static ImageLoader getImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            synchronized (BddImageLoader.class) {
                if (!imageLoader.isInited()) {
                    ImageLoaderManager.INSTANCE.initImageLoader();
                }
            }
        }
        // Returns the same instance fetched at the start of the method, whether or not setup ran
        // on this call.
        return imageLoader;
    }

    public static void displayImage(String uri, ImageAware imageAware) {
        // Each overload adds nothing of its own; the arguments reach the loader unchanged.
        getImageLoader().displayImage(uri, imageAware);
    }

    public static void displayImage(String uri, ImageAware imageAware, DisplayImageOptions options) {
        getImageLoader().displayImage(uri, imageAware, options);
    }

    public static void displayImage(String uri, ImageAware imageAware, ImageLoadingListener listener) {
        getImageLoader().displayImage(uri, imageAware, listener);
    }

    public static void displayImage(String uri, ImageAware imageAware, DisplayImageOptions options,
                                    ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        getImageLoader().displayImage(uri, imageAware, options, listener, progressListener);
    }

    public static void displayImage(String uri, ImageView imageView) {
        getImageLoader().displayImage(uri, imageView);
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        getImageLoader().displayImage(uri, imageView, options);
    }
}
