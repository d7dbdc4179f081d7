package com.com.buddydo.android.ui.utils;

import android.view.View;
import android.widget.AbsListView;

/**
 * Scroll listener for a list that tells which way its content moves: onScrollUp when the content
 * moves up (the user reads on towards the end), onScrollDown when it moves back towards the top.
 * Movements shorter than the scroll threshold (0 px by default) are not reported, nor are those of
 * layout passes while the list rests (its padding set, its pull-down header closing, a reload).
 */
public abstract class ListScrollDetector implements AbsListView.OnScrollListener {

    private int lastFirstVisibleItem;
    private int lastFirstItemTop;
    private boolean tracking = false;
    private int scrollThreshold = 0;
    private int scrollState = SCROLL_STATE_IDLE;

    protected void onScrollUp() {
    }

    protected void onScrollDown() {
    }

    protected void setThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount == 0 || view.getChildCount() == 0) {
            return;
        }
        View firstChild = view.getChildAt(0);
        int top = firstChild == null ? 0 : firstChild.getTop();
        if (!tracking || scrollState == SCROLL_STATE_IDLE) {
            tracking = true;
            lastFirstVisibleItem = firstVisibleItem;
            lastFirstItemTop = top;
            return;
        }

        if (firstVisibleItem == lastFirstVisibleItem) {
            // same first row: its top edge tells how far the content moved
            int delta = lastFirstItemTop - top;
            if (Math.abs(delta) > scrollThreshold) {
                if (delta > 0) {
                    onScrollUp();
                } else {
                    onScrollDown();
                }
                lastFirstItemTop = top;
            }
        } else {
            if (firstVisibleItem > lastFirstVisibleItem) {
                onScrollUp();
            } else {
                onScrollDown();
            }
            lastFirstVisibleItem = firstVisibleItem;
            lastFirstItemTop = top;
        }
    }
}
