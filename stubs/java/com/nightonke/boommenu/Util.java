/*
 * Stand-in for boommenu's Util (com.nightonke:boommenu, not served here); the app only uses dp2px,
 * which converts with the system display density.
 */
package com.nightonke.boommenu;

import android.content.res.Resources;

public final class Util {

    private Util() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
