/*
 * Bitmap helpers: dp to pixels, drawing drawables and views into new ARGB_8888 bitmaps, blurring
 * through RenderScript, and writing a bitmap to a file. Each size passed to Bitmap.createBitmap is
 * raised to at least 1, since it rejects zero sizes.
 */
package com.ralvovo.ama.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

public class GraphicUtils {

    private GraphicUtils() {
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5,
        // plus 0.5 is 5.0, cast to 5.
        return (int) (dp * density + 0.5f);
    }

    /**
     * The drawable drawn at its intrinsic size (1x1 when it has none); a BitmapDrawable gives its
     * own bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The same bitmap object is returned, so changing or recycling it changes the drawable's
        // image too.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a plain color, report -1, which the floor
        // turns into 1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw into whatever bounds it had before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A blurred copy of the bitmap; the radius is kept within 1 to 25 pixels.
     */
    public static Bitmap fastblur(Context context, Bitmap source, int radius) {
        // The blur runs on a mutable copy and writes its result back into that copy, so the source
        // bitmap is left as it was.
        Bitmap output = source.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = RenderScript.create(context);
        try {
            Allocation input = Allocation.createFromBitmap(rs, output);
            Allocation result = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // ScriptIntrinsicBlur takes radii above 0 up to 25: a radius of 40 becomes 25, and 0
            // becomes 1.
            blur.setRadius(Math.max(1, Math.min(25, radius)));
            blur.setInput(input);
            blur.forEach(result);
            result.copyTo(output);
        } finally {
            rs.destroy();
        }
        return output;
    }

    /**
     * The top of the view, as tall as given, drawn into a bitmap.
     */
    public static Bitmap createViewSnapshot(View view, int height) {
        int width = Math.max(view.getWidth(), 1);
        // Only the top of the view fits into the bitmap; a height taller than the view leaves the
        // rest transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The whole window of the activity drawn into a bitmap over the given background color.
     */
    public static Bitmap createViewSnapshot(Activity activity, int color) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The color fills the bitmap first, so transparent parts of the window show it.
        canvas.drawColor(color);
        decor.draw(canvas);
        return bitmap;
    }

    public static void saveImage(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality)
            throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("Cannot encode the image to " + path);
            }
            out.flush();
        } finally {
            out.close();
        }
    }
}
