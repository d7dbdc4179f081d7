package com.com.buddydo.android.ui.utils;

import android.widget.AbsListView;

/**
 * ListScrollDetector that also tells when the user starts dragging the list and when scrolling
 * comes to rest, and whose threshold can be set (usually R.dimen.scroll_threshold).
 */
public abstract class AbsListViewScrollDetector extends ListScrollDetector {

    public void setScrollThreshold(int scrollThreshold) {
        setThreshold(scrollThreshold);
    }

    /**
     * Scrolling has stopped.
     */
    protected void onScrollStateChangedIdle() {
    }

    /**
     * The user's finger started scrolling the list.
     */
    protected void onScrollStateChangedTouchScroll() {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        if (scrollState == SCROLL_STATE_IDLE) {
            onScrollStateChangedIdle();
        } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            onScrollStateChangedTouchScroll();
        }
    }
}
