package com.cydador.acc.android.ui.chat;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the laid-out height of one view and reports when it shrinks below or grows back towards
 * the tallest height seen since attach, which is kept as the original height.
 */
public class ViewHeightTracker {

    private View targetView;
    private int originalHeight;
    private int lastHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (targetView != null) {
                onLayoutHeight(targetView.getHeight());
            }
        }
    };

    /**
     * Starts tracking targetView. Any view tracked before is released first, and the original
     * height is measured again from the next layout.
     */
    public void attach(View targetView) {
        if (this.targetView != null) {
            detach(this.targetView);
        }
        this.targetView = targetView;
        originalHeight = 0;
        lastHeight = 0;
        if (targetView != null) {
            targetView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void detach(View targetView) {
        if (targetView != null) {
            targetView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (this.targetView == targetView) {
            this.targetView = null;
        }
    }

    private void onLayoutHeight(int currentHeight) {
        // Not laid out yet, or unchanged since the last pass.
        if (currentHeight <= 0 || currentHeight == lastHeight) {
            return;
        }
        int previousHeight = lastHeight;
        lastHeight = currentHeight;
        // The first height seen, and any taller one later, is the height without the keyboard.
        if (currentHeight > originalHeight) {
            originalHeight = currentHeight;
        }
        if (previousHeight == 0) {
            return;
        }
        if (currentHeight < previousHeight) {
            onHeightDecrease(currentHeight, originalHeight);
        } else {
            onHeightIncrease(currentHeight, originalHeight);
        }
    }

    protected void onHeightDecrease(int currentViewHeight, int originalHeight) {
    }

    protected void onHeightIncrease(int currentViewHeight, int originalHeight) {
    }

    protected int getOriginalHeight() {
        return originalHeight;
    }
}
