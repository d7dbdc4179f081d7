package com.ralvovo.ama.util;

import android.content.Context;

public class Plural {

    private Plural() {
    }

    /**
     * The plural form of the string resource that fits the quantity, formatted with the
     * arguments.
     */
    public static String getQuantityString(Context context, int resId, int quantity, Object... formatArgs) {
        return context.getResources().getQuantityString(resId, quantity, formatArgs);
    }
}
