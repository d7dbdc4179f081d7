/*
 * Carries the bottom-tab index chosen by web pages: broadcastIndex stores it under "index" with
 * ACTION, and subclasses receive that action through actions().
 */
package com.ralvovo.ama.ui;

import android.content.Context;
import android.os.Bundle;

public abstract class WebFragmentReceiver extends DefaultBroadcastReceiver {
    public static final String ACTION = "WebFragmentReceiver.InGroupBottomTab.ACTION";
    public static final String EXTRA_INT = "index";

    public WebFragmentReceiver() {
    }

    public static void broadcastIndex(Context context, Integer index) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_INT, index);
        broadcast(context, ACTION, extras);
    }

    @Override
    public String[] actions() {
        return new String[]{
                ACTION
        };
    }
}
