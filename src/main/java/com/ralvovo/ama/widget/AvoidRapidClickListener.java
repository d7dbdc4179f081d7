package com.ralvovo.ama.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores clicks coming sooner than the given interval after the last one it
 * let through, so a double tap cannot start the same action twice.
 */
public abstract class AvoidRapidClickListener implements View.OnClickListener {

    private final long interval;
    private long lastClickTime = 0;

    /**
     * @param interval minimum time between two handled clicks, in milliseconds
     */
    public AvoidRapidClickListener(long interval) {
        this.interval = interval;
    }

    public abstract void onAvoidRapidClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        onAvoidRapidClick(v);
    }
}
