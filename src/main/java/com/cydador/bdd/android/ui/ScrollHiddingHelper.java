/*
 * Collapses the target view by animating its layout height to zero on upward scroll, and restores
 * the first recorded height on downward scroll. The animator calls setTargetHeight by reflection
 * through the "targetHeight" name, so that method must stay public and keep its name. isHide turns
 * repeated events in one direction into no-ops. A running animation is cancelled before a new one
 * starts.
 */
package com.cydador.bdd.android.ui;

import android.animation.ObjectAnimator;
import android.view.View;

import com.com.buddydo.android.ui.utils.ListScrollDetector;

/**
 * Hides a view while the user scrolls a list up and shows it again on scrolling down.
 */
public class ScrollHiddingHelper extends ListScrollDetector {

    private final View hiddingTarget;
    private boolean isHide = false;

    /**
     * Recorded on the first scroll event and reused for every show; null means it has not been
     * recorded yet.
     */
    private Integer originalHeight;

    private ObjectAnimator currentAnimator;

    public ScrollHiddingHelper(View hiddingTarget) {
        this.hiddingTarget = hiddingTarget;
    }

    @Override
    protected void onScrollDown() {
        super.onScrollDown();
        show();
    }

    @Override
    protected void onScrollUp() {
        super.onScrollUp();
        hide();
    }

    private void hide() {
        saveOriginalHeight();
        if (!isHide) {
            cancelCurrentAnimator();
            // Starts from the current height rather than the original one, so an unfinished show
            // reverses smoothly; for example, at 60px of 120px it animates 60 to 0 over 400 ms.
            currentAnimator = ObjectAnimator.ofInt(ScrollHiddingHelper.this, "targetHeight", hiddingTarget.getHeight(), 0).setDuration(400);
            currentAnimator.start();
        }
        isHide = true;
    }

    private void show() {
        saveOriginalHeight();
        if (isHide) {
            cancelCurrentAnimator();
            currentAnimator = ObjectAnimator.ofInt(ScrollHiddingHelper.this, "targetHeight", hiddingTarget.getHeight(), originalHeight).setDuration(400);
            currentAnimator.start();
        }
        isHide = false;
    }

    public void setTargetHeight(int height) {
        hiddingTarget.getLayoutParams().height = height;
        hiddingTarget.requestLayout();
    }

    private void saveOriginalHeight() {
        if (originalHeight == null) {
            originalHeight = hiddingTarget.getHeight();
        }
    }

    private void cancelCurrentAnimator() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null; // be reference free Animator
        }
    }

}
