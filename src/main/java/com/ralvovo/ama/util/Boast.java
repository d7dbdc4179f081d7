package com.ralvovo.ama.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts one at a time: a new toast takes the place of the one still showing instead of
 * waiting behind it.
 */
public class Boast {

    private static Toast current;

    private Boast() {
    }

    /**
     * Must be called on the main thread.
     */
    public static synchronized void showText(Context context, CharSequence text, int duration) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context.getApplicationContext(), text, duration);
        current.show();
    }
}
