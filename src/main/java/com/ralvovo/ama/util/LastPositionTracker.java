/*
 * Tracks a RecyclerView's scroll position for subclasses, acting as both its scroll listener and
 * its touch listener. onTouch records whether a finger is down, onScrollStateChanged records the
 * scroll state, and onScrolled combines the two to decide whether a movement came from the user or
 * from code, then reports it through the abstract callbacks. The public layoutManager must be set
 * before the first scroll. The owner should also register the same object with setOnTouchListener,
 * or the user/program split never sees touches.
 */
package com.ralvovo.ama.util;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class LastPositionTracker extends RecyclerView.OnScrollListener implements View.OnTouchListener {

    /**
     * Supplies the first and last visible positions in onScrolled; if it is still null there,
     * onScrolled throws.
     */
    public LinearLayoutManager layoutManager;
    public int state = RecyclerView.SCROLL_STATE_IDLE;
    private int lastVisiblePosition = -1;
    private boolean lastItemVisible = false;
    /**
     * Starts true, before any scroll has checked whether more content lies below.
     */
    private boolean reachBottom = true;
    private boolean isScrolling = false;
    private boolean touching;

    /**
     * Only the count matters: it is subtracted from the item count when deciding whether the last
     * real item is visible.
     */
    private List<View> footerViews = new ArrayList<View>();

    @Override
    public void onScrollStateChanged(final RecyclerView view, final int newState) {
        super.onScrollStateChanged(view, newState);
        state = newState;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                isScrolling = true;
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                isScrolling = false;
                break;
        }
        reachBottom = !view.canScrollVertically(1);
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
    }

    public void removeFooterView(View footer) {
        footerViews.remove(footer);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition + 1;
        int totalItemCount = layoutManager.getItemCount();
        // A computed count of zero or less returns without updating any state or calling any
        // callback.
        if (visibleItemCount <= 0) {
            return;
        }

        // A finger is down but no DRAGGING state has been reported yet, so the movement is treated
        // as the user's; the forced value stays until the next onScrollStateChanged.
        if (touching && state == RecyclerView.SCROLL_STATE_IDLE) {
            state = RecyclerView.SCROLL_STATE_DRAGGING;
        }

        // Footers do not count as items: with 20 items and 1 footer, showing position 18 already
        // makes this true (18 >= 20 - 1 - 1).
        lastItemVisible = (lastVisibleItemPosition >= totalItemCount - 1 - footerViews.size());
        reachBottom = !recyclerView.canScrollVertically(1);
        lastVisiblePosition = lastVisibleItemPosition;

        // SETTLING, as during a fling, triggers neither position callback; only
        // onFirstItemPositionChanged below still runs.
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                onPositionChangedByUser(lastVisibleItemPosition, reachBottom);
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                onPositionChangedByProgram(lastVisibleItemPosition, reachBottom);
                break;
        }

        onFirstItemPositionChanged(firstVisibleItemPosition, visibleItemCount, totalItemCount);
    }

    /**
     * can be used to create endless list and page loader
     * @param visibleItemCount the sum of items shown by screen
     */
    protected abstract void onFirstItemPositionChanged(int firstVisibleItem, int visibleItemCount, int totalItemCount);

    protected abstract void onPositionChangedByProgram(int position, boolean reachBottom);
    protected abstract void onPositionChangedByUser(int position, boolean reachBottom);

    public int getState() {
        return state;
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    public int getLastVisiblePosition() {
        return lastVisiblePosition;
    }

    public boolean isScrollbarReachBottom() {
        return reachBottom;
    }

    public boolean isLastItemVisible() {
        return lastItemVisible;
    }

    public boolean isIdle() {
        return state == RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        // Returning false leaves the event unconsumed, so the list still scrolls.
        return false;
    }
}
