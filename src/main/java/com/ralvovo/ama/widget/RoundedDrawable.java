package com.ralvovo.ama.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * The app's rounded drawable: the served RoundedDrawable under the framework's name.
 */
public class RoundedDrawable extends com.makeramen.roundedimageview.RoundedDrawable {

    public RoundedDrawable(Bitmap bitmap) {
        super(bitmap);
    }

    /**
     * Converts a drawable, such as a placeholder, into the bitmap-backed form that a
     * RoundedImageView shapes.
     */
    public static Drawable fromDrawable(Drawable drawable) {
        return com.makeramen.roundedimageview.RoundedDrawable.fromDrawable(drawable);
    }
}
