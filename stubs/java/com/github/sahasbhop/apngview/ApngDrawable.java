/*
 * Stand-in for ApngDrawable of apng-view (com.github.sahasbhop:apng-view, not served here).
 * The app shows APNG stickers with the served penfeizhou APNGDrawable; this class finds that
 * animation in a view and hands start/stop/isRunning on to it.
 */
package com.github.sahasbhop.apngview;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.github.penfeizhou.animation.apng.APNGDrawable;

public class ApngDrawable implements Animatable {

    private final APNGDrawable animation;

    private ApngDrawable(APNGDrawable animation) {
        this.animation = animation;
    }

    /**
     * The APNG animation the view (an ImageView) currently shows, or null when it shows none.
     */
    public static ApngDrawable getFromView(View view) {
        if (!(view instanceof ImageView)) {
            return null;
        }
        Drawable drawable = ((ImageView) view).getDrawable();
        if (drawable instanceof APNGDrawable) {
            return new ApngDrawable((APNGDrawable) drawable);
        }
        return null;
    }

    @Override
    public void start() {
        animation.start();
    }

    @Override
    public void stop() {
        animation.stop();
    }

    @Override
    public boolean isRunning() {
        return animation.isRunning();
    }
}
