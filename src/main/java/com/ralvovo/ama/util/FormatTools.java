/*
 * Turns a drawable into a bitmap, and a bitmap or drawable into an in-memory stream of its PNG
 * encoding; Drawable2InputStream chains the other two methods.
 */
package com.ralvovo.ama.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import org.androidannotations.annotations.EBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Conversions between drawables, bitmaps and PNG byte streams.
 */
@EBean(scope = EBean.Scope.Singleton)
public class FormatTools {

    /**
     * The bitmap encoded as PNG.
     */
    public InputStream Bitmap2InputStream(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    public Bitmap drawable2Bitmap(Drawable drawable) {
        // Returns a BitmapDrawable's own bitmap, not a copy.
        return GraphicUtils.drawableToBitmap(drawable);
    }

    public InputStream Drawable2InputStream(Drawable drawable) {
        return Bitmap2InputStream(drawable2Bitmap(drawable));
    }
}
