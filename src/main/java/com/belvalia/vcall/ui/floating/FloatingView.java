package com.belvalia.vcall.ui.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A window drawn over other apps (it needs the draw-overlay permission) that shows one inflated
 * layout. Subclasses give the layout, its gravity and its size; the window is shown by
 * attachToWindow and removed by detachFromWindow, and may be attached again later.
 */
public abstract class FloatingView {
    private static final Logger logger = LoggerFactory.getLogger(FloatingView.class);

    private final Context context;
    private final WindowManager windowManager;
    private final View rootView;
    protected WindowManager.LayoutParams layoutParams;
    private boolean attached = false;

    public FloatingView(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Inflated with a null parent because the view is added straight to the WindowManager,
        // not to a view hierarchy.
        this.rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    protected abstract int getLayoutId();

    protected abstract int getLayoutGravity();

    protected abstract int getLayoutWidth();

    protected abstract int getLayoutHeight();

    public Context getContext() {
        return context;
    }

    public View getRootView() {
        return rootView;
    }

    public boolean isAttached() {
        return attached;
    }

    public void attachToWindow() {
        if (attached) {
            return;
        }
        // API 26 and later accept only TYPE_APPLICATION_OVERLAY for app overlays, while older
        // releases use TYPE_PHONE.
        final int type = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                                       : WindowManager.LayoutParams.TYPE_PHONE;
        // A position kept from an earlier attach is reused, so a window the user dragged comes
        // back where it was left.
        int x = layoutParams != null ? layoutParams.x : 0;
        int y = layoutParams != null ? layoutParams.y : 0;
        layoutParams = new WindowManager.LayoutParams(
                getLayoutWidth(),
                getLayoutHeight(),
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = getLayoutGravity();
        layoutParams.x = x;
        layoutParams.y = y;
        try {
            windowManager.addView(rootView, layoutParams);
            attached = true;
        } catch (RuntimeException e) {
            // Without the overlay permission the window manager refuses the window; the call goes
            // on without a floating window.
            logger.error("attachToWindow failed", e);
        }
    }

    public void detachFromWindow() {
        if (!attached) {
            return;
        }
        attached = false;
        try {
            windowManager.removeView(rootView);
        } catch (RuntimeException e) {
            logger.error("detachFromWindow failed", e);
        }
    }

    /**
     * Applies layoutParams again to the shown window; does nothing while detached.
     */
    protected void updateWindowLayout() {
        if (attached) {
            windowManager.updateViewLayout(rootView, layoutParams);
        }
    }

    /**
     * Takes the size from getLayoutWidth and getLayoutHeight again, for subclasses whose size
     * depends on what they show.
     */
    protected void updateWindowSize() {
        if (layoutParams != null) {
            layoutParams.width = getLayoutWidth();
            layoutParams.height = getLayoutHeight();
            updateWindowLayout();
        }
    }
}
