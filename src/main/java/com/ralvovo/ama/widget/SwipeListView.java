package com.ralvovo.ama.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * PDRListView whose rows are a horizontal pair: a part as wide as the list and a right part of
 * {@link #getRightViewWidth()} pixels beyond it. Swiping a row left scrolls the whole row by up to
 * that width to bring the right part in view. Rows listed through setNotAllowedSwipeIndex and all
 * rows while the width is 0 do not swipe.
 */
public class SwipeListView extends PDRListView {

    /**
     * Default width of the right part: 80 dp.
     */
    private static final int DEFAULT_RIGHT_VIEW_WIDTH_DP = 80;
    private static final int SWIPE_DURATION = 200;

    private int mRightViewWidth;
    private List<Integer> mNotAllowedSwipeIndex = new ArrayList<Integer>();

    public SwipeListView(Context context) {
        super(context);
        init(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mRightViewWidth = (int) (DEFAULT_RIGHT_VIEW_WIDTH_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getRightViewWidth() {
        return mRightViewWidth;
    }

    /**
     * 0 turns swiping off for every row; an open row closes.
     */
    public void setRightViewWidth(int rightViewWidth) {
        mRightViewWidth = rightViewWidth;
        if (rightViewWidth <= 0) {
            closeOpenedItems();
        }
    }

    /**
     * Adapter positions of the rows that must not swipe; replaces the earlier list.
     */
    public void setNotAllowedSwipeIndex(List<Integer> notAllowedSwipeIndex) {
        mNotAllowedSwipeIndex = notAllowedSwipeIndex == null
                ? new ArrayList<Integer>() : new ArrayList<Integer>(notAllowedSwipeIndex);
    }

    @Override
    protected boolean canSwipeRows() {
        return mRightViewWidth > 0;
    }

    @Override
    protected float getSwipeDistance(View row, int adapterPosition, boolean toLeft) {
        if (!toLeft || mRightViewWidth <= 0 || mNotAllowedSwipeIndex.contains(adapterPosition)) {
            return 0;
        }
        return mRightViewWidth;
    }

    @Override
    protected void setSwipeOffset(View row, float offset) {
        row.scrollTo((int) -offset, 0);
    }

    @Override
    protected float getSwipeOffset(View row) {
        return -row.getScrollX();
    }

    @Override
    protected void animateSwipe(View row, float offset) {
        ObjectAnimator.ofInt(row, "scrollX", row.getScrollX(), (int) -offset)
                .setDuration(SWIPE_DURATION).start();
    }
}
