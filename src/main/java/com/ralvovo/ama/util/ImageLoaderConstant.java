package com.ralvovo.ama.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The display options every image load starts from. Callers get a fresh builder each time, so
 * what they change never reaches the shared defaults.
 */
public class ImageLoaderConstant {

    private static final DisplayImageOptions DEFAULT_DISPLAY_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    private ImageLoaderConstant() {
    }

    public static DisplayImageOptions.Builder cloneDefaultDisplayImageOptionsBuilder() {
        return new DisplayImageOptions.Builder().cloneFrom(DEFAULT_DISPLAY_IMAGE_OPTIONS);
    }

    /**
     * The default options with the given image shown while loading, for a missing URI and on
     * failure.
     */
    public static DisplayImageOptions.Builder cloneDefaultDisplayImageOptionsBuilder(int placeholderResId) {
        return cloneDefaultDisplayImageOptionsBuilder()
                .showImageOnLoading(placeholderResId)
                .showImageForEmptyUri(placeholderResId)
                .showImageOnFail(placeholderResId);
    }

    public static DisplayImageOptions.Builder cloneDefaultDisplayImageOptionsBuilder(Drawable placeholder) {
        return cloneDefaultDisplayImageOptionsBuilder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder);
    }
}
