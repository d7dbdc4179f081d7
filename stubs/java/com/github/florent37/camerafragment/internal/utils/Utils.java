/*
 * Stand-in for camerafragment's internal Utils (com.github.florent37:camerafragment, not served
 * here); the app only uses convertDipToPixels.
 */
package com.github.florent37.camerafragment.internal.utils;

import android.content.Context;
import android.util.TypedValue;

public final class Utils {

    private Utils() {
    }

    /** dp to pixels on the context's display, rounded. */
    public static int convertDipToPixels(Context context, int dip) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics()));
    }
}
