/*
 * A vertical container that adds a pull-down header as its first child, hidden by a negative top
 * margin equal to the header height, and treats the second child as the scrollable content.
 * Touches are intercepted only when the content is at its top and the finger moves down more than
 * 5 px. From then on, the header margin follows the drag at 0.6 scale. On release, a margin above
 * 0 starts a refresh and notifies the listener. Either way, a Scroller animates the margin back to
 * the hidden position through computeScroll. stopRefresh only resets the flag and the header
 * state.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.DisplayUtil_;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewPullDownRefreshView extends LinearLayout {
    private static final Logger logger = LoggerFactory.getLogger(NewPullDownRefreshView.class);
    /**
     * Raw Y of the previous touch. It is shared by both touch methods, so the first move handled
     * after interception measures from the last intercepted position.
     */
    private int lastY = -1;
    private PDRListViewHeader mHeaderView;
    private int mHeaderViewHeight;
    private Scroller mScroller;
    private boolean mPullRefreshing = false;
    private int refreshTargetTop = 0;
    /**
     * Fraction of finger travel applied to the margin: a 100 px drag moves the header 60 px.
     */
    private static final float OFFSET_RADIO = 0.6f;
    private int barHeight;
    private INewPDRListener listener;

    public NewPullDownRefreshView(Context context) {
        super(context);
        initWithContext(context);
    }

    public NewPullDownRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public NewPullDownRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context);

        mHeaderView = new PDRListViewHeader(context, true);

        DisplayUtil displayUtil = DisplayUtil_.getInstance_(context);
        // barHeight is 0 px here, so the rest margin is exactly -mHeaderViewHeight.
        barHeight = (int) displayUtil.getPxFromDp(0);

        // add pull header
        mHeaderViewHeight = (int) displayUtil.getPxFromDp(60);
        // Example: if 60 dp is 180 px, the margin starts at -180, with the header fully above the
        // top edge. A 300 px pull brings it to 0, and any further pull makes it ready.
        refreshTargetTop = -mHeaderViewHeight;

        LinearLayout.LayoutParams lp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, -refreshTargetTop);
        lp.topMargin = refreshTargetTop + barHeight;
        lp.gravity = Gravity.CENTER;

        addView(mHeaderView, lp);
    }

    /**
     * Returns true so the rest of the gesture stays here. The header moves only while canScroll
     * still holds.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int cur_y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastY = cur_y;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                int gap = cur_y - lastY;
                if (canScroll())
                    Move(gap);
                lastY = cur_y;
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                this.doing();
            }
            break;
        }
        return true;
    }

    private void doing() {
        LinearLayout.LayoutParams lp = (LayoutParams) mHeaderView
                .getLayoutParams();
        logger.debug("fling()" + lp.topMargin);

        if (lp.topMargin > 0) {
            showRefresh();
        } else {
            this.returnInitState();
        }

    }

    private void returnInitState() {
        LinearLayout.LayoutParams lp = (LayoutParams) mHeaderView
                .getLayoutParams();
        int i = lp.topMargin;
        // The distance runs from the current margin to the rest margin; for example, from 40 to
        // -180 it is -220.
        mScroller.startScroll(0, i, 0, refreshTargetTop + barHeight - i);
        invalidate();
    }

    public void showRefresh() {
        this.mPullRefreshing = true;
        mHeaderView.setState(PDRListViewHeader.STATE_REFRESHING);
        LinearLayout.LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        int i = lp.topMargin;
        mScroller.startScroll(0, i, 0, refreshTargetTop + barHeight - i);
        invalidate();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int scrollerY = mScroller.getCurrY();

            LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
            // Math.max keeps any overshoot from lifting the header above its rest margin.
            lp.topMargin = Math.max(scrollerY, refreshTargetTop);
            mHeaderView.setLayoutParams(lp);
            mHeaderView.invalidate();
            invalidate();
        }
    }

    /**
     * Downward deltas always apply. An upward delta applies only if the result stays at or below
     * the rest margin, so an overshooting step is dropped whole. Example: margin -170 with delta
     * -20 gives -182, which is ignored. The int cast truncates fractional movement.
     */
    private void Move(int deltaY) {
        LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        if (deltaY > 0) {
            lp.topMargin = (int) (lp.topMargin + deltaY * OFFSET_RADIO);
            mHeaderView.setLayoutParams(lp);
            mHeaderView.invalidate();
            invalidate();
        } else {
            int newTop = (int) (lp.topMargin + deltaY * OFFSET_RADIO);
            if (newTop >= refreshTargetTop) {
                lp.topMargin = newTop;
                mHeaderView.setLayoutParams(lp);
                mHeaderView.invalidate();
                invalidate();
            }
        }
        if (lp.topMargin > 0) { // 已经到了可以刷新的安全距离间了
            mHeaderView.setState(PDRListViewHeader.STATE_READY);
        } else {
            mHeaderView.setState(PDRListViewHeader.STATE_NORMAL);
        }
    }

    public void stopRefresh() {

        logger.debug("exectue=====finishRefresh");
        if (mPullRefreshing == true) {
            mPullRefreshing = false;
            mHeaderView.setState(PDRListViewHeader.STATE_NORMAL);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // lastY is updated on every move, so gap is per event rather than cumulative. Slow drags
        // whose steps stay at 5 px or less are left to the child.
        int curY = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastY = curY;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                int gap = curY - lastY;
                lastY = curY;
                if (gap > 5 && canScroll()) {
                    return true;
                }
            }
            break;
        }
        return false;
    }

    /**
     * The child at index 1 is the content, since index 0 is the header. A list counts as at its
     * top when position 0 is first and its top is within 3 px of the list padding. Any other view
     * counts when scrollY is 0. With only the header present, the result is false.
     */
    private boolean canScroll() {
        View child;
        int top = 0;

        if (getChildCount() > 1) {
            child = this.getChildAt(1);
            if (child instanceof AbsListView) {
                AbsListView lv = (AbsListView) child;
                if (lv.getChildCount() > 0) {
                    top = lv.getChildAt(0).getTop();
                    top = top - lv.getListPaddingTop();
                }
                if (Math.abs(top) < 3
                        && lv.getFirstVisiblePosition() == 0) {
                    return true;
                } else {
                    return false;
                }
            } else if (child instanceof ScrollView) {
                if (((ScrollView) child).getScrollY() == 0) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (child.getScrollY() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    // 刷新事件接口
    public interface INewPDRListener {
        void onRefresh();
    }

    public void setINewPDRListener(INewPDRListener listener) {
        this.listener = listener;
    }

    public void setCustomProgressBar(SmoothProgressBar customProgressBar) {
        this.mHeaderView.setCustomProgressBar(customProgressBar);
    }

}
