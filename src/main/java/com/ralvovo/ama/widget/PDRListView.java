package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;

import com.belvalia.coreui.R;
import com.ralvovo.ama.util.SwipeListAdapter;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView with pull-down refresh, automatic load-more at the end of the list and swipeable rows.
 * <p>
 * The pull header is the list's first header view, so list positions are one more than adapter
 * positions. Pulling it down past its content height and releasing calls
 * {@link IPDRListViewListener#onRefresh()}; reaching the end of the list while scrolling, or
 * dragging up there, calls {@link IPDRListViewListener#onLoadMore()}. The page ends either with
 * {@link #stopRefresh()} or {@link #stopLoadMore()}.
 * <p>
 * Rows swipe when the adapter is a {@link SwipeListAdapter} (or one was given through
 * {@link #setCgArrayAdapter}): the row's child with id {@code front} slides over its
 * {@code swipeLeftBack} or {@code swipeRightBack} view.
 */
public class PDRListView extends ListView {

    public interface IPDRListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Pull distance is divided by this, so the header follows the finger at a damped pace.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private static final int SCROLL_DURATION = 300;
    private static final int SWIPE_DURATION = 200;

    private IPDRListViewListener mListener;

    private PDRListViewHeader mHeaderView;
    private FrameLayout mFooterView;
    private ProgressBar mFooterSpinner;
    private Scroller mScroller;

    private boolean mPullRefreshEnable = true;
    private boolean mPullRefreshing = false;
    private boolean mEnableLoadMore = true;
    private boolean mPullLoading = false;
    private boolean mIsNeedNested = true;

    private float mLastY = -1;
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private OnScrollListener mScrollListener;
    private final List<OnScrollListener> mScrollListeners = new ArrayList<OnScrollListener>();

    private SwipeListAdapter<?> mCgArrayAdapter;
    private SwipeListAdapter<?> mSwipeAdapter;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownPosition = INVALID_POSITION;
    private View mDownRow;
    private boolean mSwiping = false;
    /**
     * Set when a touch only closes the open row: the rest of that gesture is swallowed.
     */
    private boolean mSwallowGesture = false;
    private View mOpenedRow;
    private int mOpenedPosition = INVALID_POSITION;

    public PDRListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public PDRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public PDRListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mHeaderView = new PDRListViewHeader(context, false);
        addHeaderView(mHeaderView, null, false);

        mFooterView = new FrameLayout(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        mFooterView.setPadding(0, padding, 0, padding);
        mFooterSpinner = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterSpinner.setIndeterminate(true);
        mFooterView.addView(mFooterSpinner, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFooterView.setVisibility(GONE);
        addFooterView(mFooterView, null, false);

        super.setOnScrollListener(mInnerScrollListener);
        setRecyclerListener(mRecyclerListener);
        setNestedScrollingEnabled(mIsNeedNested);
    }

    public void setPDRListViewListener(IPDRListViewListener listener) {
        mListener = listener;
    }

    // ------------------------------------------------------------------ pull-down refresh

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
        if (!enable && !mPullRefreshing) {
            mHeaderView.setVisibleHeight(0);
        }
    }

    public boolean getPullRefreshEnable() {
        return mPullRefreshEnable;
    }

    /**
     * Shows the refreshing state without calling onRefresh; for pages that start loading by
     * themselves. The custom progress bar runs, or the header opens to show its spinner.
     */
    public void showRefresh() {
        mPullRefreshing = true;
        mHeaderView.setState(PDRListViewHeader.STATE_REFRESHING);
        if (!mHeaderView.isCustomProgressShown()) {
            int height = mHeaderView.getVisibleHeight();
            mScroller.startScroll(0, height, 0, mHeaderView.getContentHeight() - height, SCROLL_DURATION);
            invalidate();
        }
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderView.setState(PDRListViewHeader.STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    public void setCustomProgressBar(SmoothProgressBar customProgressBar) {
        mHeaderView.setCustomProgressBar(customProgressBar);
    }

    public void setShowSmoothProgressBar(boolean showSmoothProgressBar) {
        mHeaderView.setShowSmoothProgressBar(showSmoothProgressBar);
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderView.setState(PDRListViewHeader.STATE_REFRESHING);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void updateHeaderHeight(float delta) {
        mHeaderView.setVisibleHeight((int) delta + mHeaderView.getVisibleHeight());
        if (!mPullRefreshing) {
            mHeaderView.setState(mHeaderView.getVisibleHeight() > mHeaderView.getContentHeight()
                    ? PDRListViewHeader.STATE_READY : PDRListViewHeader.STATE_NORMAL);
        }
        // keeps the header in view while it grows
        setSelection(0);
    }

    /**
     * While refreshing without a custom bar the header stays open at its content height so its
     * spinner shows; otherwise it closes.
     */
    private void resetHeaderHeight() {
        int height = mHeaderView.getVisibleHeight();
        int finalHeight = (mPullRefreshing && !mHeaderView.isCustomProgressShown())
                ? mHeaderView.getContentHeight() : 0;
        if (height == finalHeight) {
            return;
        }
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mHeaderView.setVisibleHeight(mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    // ------------------------------------------------------------------ load more

    /**
     * Turning it off also ends a load in progress and hides the footer.
     */
    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
        if (!enable) {
            mPullLoading = false;
            mFooterView.setVisibility(GONE);
        }
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
        }
        mFooterView.setVisibility(GONE);
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mPullLoading || mPullRefreshing || mListener == null) {
            return;
        }
        ListAdapter adapter = getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return;
        }
        mPullLoading = true;
        mFooterView.setVisibility(VISIBLE);
        mListener.onLoadMore();
    }

    private boolean isLastItemVisible() {
        int count = getCount();
        return count > 0 && getLastVisiblePosition() >= count - 1;
    }

    // ------------------------------------------------------------------ scrolling

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    /**
     * Unlike setOnScrollListener, each call adds one more listener.
     */
    public void addOnScrollListener(OnScrollListener l) {
        if (l != null && !mScrollListeners.contains(l)) {
            mScrollListeners.add(l);
        }
    }

    private final OnScrollListener mInnerScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            mScrollState = scrollState;
            if (scrollState != SCROLL_STATE_IDLE) {
                // an open row would travel with the scrolled content; it is closed at once
                closeOpenedItemsNow();
            } else if (isLastItemVisible()) {
                startLoadMore();
            }
            if (mScrollListener != null) {
                mScrollListener.onScrollStateChanged(view, scrollState);
            }
            for (OnScrollListener l : new ArrayList<OnScrollListener>(mScrollListeners)) {
                l.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Only a scroll by the user loads more; layout passes also report onScroll, and a
            // short page would otherwise load again after every stopLoadMore.
            if (mScrollState != SCROLL_STATE_IDLE && firstVisibleItem + visibleItemCount >= totalItemCount) {
                startLoadMore();
            }
            if (mScrollListener != null) {
                mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            for (OnScrollListener l : new ArrayList<OnScrollListener>(mScrollListeners)) {
                l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    };

    /**
     * In calendar mode the list sits inside a layout that scrolls it itself, so nested scrolling
     * is turned off there.
     */
    public void setIsNeedNested(boolean isNeedNested) {
        mIsNeedNested = isNeedNested;
        setNestedScrollingEnabled(isNeedNested);
    }

    // ------------------------------------------------------------------ choices

    /**
     * List positions (header included) of the checked rows, in ascending order; empty when none.
     */
    public List<Integer> getCheckedItemPositionList() {
        List<Integer> list = new ArrayList<Integer>();
        SparseBooleanArray checked = getCheckedItemPositions();
        if (checked != null) {
            for (int i = 0; i < checked.size(); i++) {
                if (checked.valueAt(i)) {
                    list.add(checked.keyAt(i));
                }
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ swipe

    @Override
    public void setAdapter(ListAdapter adapter) {
        closeOpenedItemsNow();
        mSwipeAdapter = adapter instanceof SwipeListAdapter ? (SwipeListAdapter<?>) adapter : mCgArrayAdapter;
        super.setAdapter(adapter);
    }

    /**
     * For pages whose adapter reaches the list wrapped or set elsewhere: rows swipe by the rules
     * of this adapter.
     */
    public void setCgArrayAdapter(SwipeListAdapter<?> adapter) {
        mCgArrayAdapter = adapter;
        mSwipeAdapter = adapter;
    }

    /**
     * Slides the open row back, if any.
     */
    public void closeOpenedItems() {
        if (mOpenedRow != null) {
            animateSwipe(mOpenedRow, 0);
        }
        mOpenedRow = null;
        mOpenedPosition = INVALID_POSITION;
    }

    /**
     * Slides back the row at the given list position if it is the open one.
     */
    public void closeAnimate(int position) {
        if (mOpenedRow != null && mOpenedPosition == position) {
            closeOpenedItems();
        }
    }

    private void closeOpenedItemsNow() {
        if (mOpenedRow != null) {
            setSwipeOffset(mOpenedRow, 0);
        }
        mOpenedRow = null;
        mOpenedPosition = INVALID_POSITION;
    }

    private final RecyclerListener mRecyclerListener = new RecyclerListener() {
        @Override
        public void onMovedToScrapHeap(View view) {
            // A recycled row must come back closed for its next item.
            setSwipeOffset(view, 0);
            if (view == mOpenedRow) {
                mOpenedRow = null;
                mOpenedPosition = INVALID_POSITION;
            }
        }
    };

    /**
     * Position in the adapter given by the page, or -1 for the header, footers and no row.
     */
    protected int toAdapterPosition(int listPosition) {
        int adapterPosition = listPosition - getHeaderViewsCount();
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (listPosition == INVALID_POSITION || adapter == null
                || adapterPosition < 0 || adapterPosition >= adapter.getCount()) {
            return -1;
        }
        return adapterPosition;
    }

    protected boolean canSwipeRows() {
        return mSwipeAdapter != null;
    }

    /**
     * How far the row may slide, in pixels: toLeft asks for a slide to the left (the front moves
     * left to show swipeLeftBack). 0 means the row cannot slide that way. The adapter's offsets
     * are the part of the front that stays in view once open, 0 meaning no swipe.
     */
    protected float getSwipeDistance(View row, int adapterPosition, boolean toLeft) {
        if (mSwipeAdapter == null || row.findViewById(R.id.front) == null) {
            return 0;
        }
        float offset;
        if (toLeft) {
            if (!mSwipeAdapter.canSwipeLeft(adapterPosition)) {
                return 0;
            }
            offset = mSwipeAdapter.getLeftOffset(row);
        } else {
            if (!mSwipeAdapter.canSwipeable(adapterPosition)) {
                return 0;
            }
            offset = mSwipeAdapter.getRightOffset(row);
        }
        offset = Math.abs(offset);
        if (offset <= 0) {
            return 0;
        }
        return Math.max(0, row.getWidth() - offset);
    }

    /**
     * Negative values slide the row's content to the left.
     */
    protected void setSwipeOffset(View row, float offset) {
        View front = row.findViewById(R.id.front);
        if (front != null) {
            front.animate().cancel();
            front.setTranslationX(offset);
        }
    }

    protected float getSwipeOffset(View row) {
        View front = row.findViewById(R.id.front);
        return front == null ? 0 : front.getTranslationX();
    }

    protected void animateSwipe(View row, float offset) {
        View front = row.findViewById(R.id.front);
        if (front != null) {
            front.animate().translationX(offset).setDuration(SWIPE_DURATION).start();
        }
    }

    protected void onSwipeOpened(int adapterPosition, boolean toLeft) {
        if (mSwipeAdapter == null) {
            return;
        }
        if (toLeft) {
            mSwipeAdapter.swipeLeft(adapterPosition);
        } else {
            mSwipeAdapter.swipeRight(adapterPosition);
        }
    }

    /**
     * True when the touch at (x, y) of the open row lies on its uncovered back part, where its
     * buttons are.
     */
    private boolean isOnOpenedBack(View row, float x) {
        float offset = getSwipeOffset(row);
        if (offset < 0) {
            return x - row.getLeft() >= row.getWidth() + offset;
        } else if (offset > 0) {
            return x - row.getLeft() <= offset;
        }
        return false;
    }

    private View getRowAt(int position) {
        int index = position - getFirstVisiblePosition();
        return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mSwallowGesture = false;
                mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
                mDownRow = mDownPosition == INVALID_POSITION ? null : getRowAt(mDownPosition);
                if (mOpenedRow != null) {
                    if (mDownRow == mOpenedRow && isOnOpenedBack(mOpenedRow, mDownX)) {
                        // the back's buttons get the touch
                        mDownRow = null;
                    } else {
                        closeOpenedItems();
                        mSwallowGesture = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkStartSwipe(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean checkStartSwipe(MotionEvent ev) {
        if (mSwiping || !canSwipeRows() || mDownRow == null) {
            return mSwiping;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) * 2) {
            int adapterPosition = toAdapterPosition(mDownPosition);
            if (adapterPosition >= 0 && getSwipeDistance(mDownRow, adapterPosition, dx < 0) > 0) {
                mSwiping = true;
                // the row no longer looks pressed, and parents leave the gesture to the list
                setPressed(false);
                mDownRow.setPressed(false);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // ends the list's own tap and long-press tracking for this gesture
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mSwallowGesture) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mSwallowGesture = false;
            }
            return true;
        }
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (checkStartSwipe(ev) || mSwiping) {
                    onSwipeMove(ev);
                    return true;
                }
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mPullRefreshEnable && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    return true;
                } else if (deltaY < 0 && isLastItemVisible()) {
                    startLoadMore();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mSwiping) {
                    onSwipeEnd(ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                if (getFirstVisiblePosition() == 0 && mHeaderView.getVisibleHeight() > 0) {
                    if (mPullRefreshEnable && !mPullRefreshing
                            && mHeaderView.getVisibleHeight() > mHeaderView.getContentHeight()) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onSwipeMove(MotionEvent ev) {
        if (mDownRow == null) {
            return;
        }
        int adapterPosition = toAdapterPosition(mDownPosition);
        float dx = ev.getX() - mDownX;
        float leftMax = getSwipeDistance(mDownRow, adapterPosition, true);
        float rightMax = getSwipeDistance(mDownRow, adapterPosition, false);
        float offset = Math.max(-leftMax, Math.min(rightMax, dx));
        setSwipeOffset(mDownRow, offset);
    }

    /**
     * Past half of its distance the row opens, otherwise it slides back.
     */
    private void onSwipeEnd(boolean released) {
        mSwiping = false;
        View row = mDownRow;
        mDownRow = null;
        if (row == null) {
            return;
        }
        int adapterPosition = toAdapterPosition(mDownPosition);
        float offset = getSwipeOffset(row);
        boolean toLeft = offset < 0;
        float distance = adapterPosition < 0 ? 0 : getSwipeDistance(row, adapterPosition, toLeft);
        if (released && distance > 0 && Math.abs(offset) > distance / 2) {
            animateSwipe(row, toLeft ? -distance : distance);
            mOpenedRow = row;
            mOpenedPosition = mDownPosition;
            onSwipeOpened(adapterPosition, toLeft);
        } else {
            animateSwipe(row, 0);
        }
    }
}
