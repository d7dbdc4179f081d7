/*
 * Lays its children out side by side, one screen width apart, and shows one of them by scrolling
 * the layout horizontally to the current screen's index times the screen width.
 * onInterceptTouchEvent claims a gesture once it moves sideways more than the touch slop and more
 * than it moves vertically. onTouchEvent then scrolls with the finger, clamped to the first and
 * last screens. On release it picks a screen from the fling speed, or else the nearest one, and a
 * Scroller animates there, stepped frame by frame in computeScroll. Every screen change goes
 * through setCurrentScreen, the one place that updates mCurrentScreen and tells the listener.
 * Panning needs at least two children.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal set of screens, one per child, each as large as the layout. One screen shows at a
 * time: setToScreen jumps to a screen, and while panning is enabled the user can also drag or
 * fling to the next one. The listener hears of every change of the current screen.
 */
public class WorkspaceLayout extends ViewGroup {

    public interface OnScreenChangeListener {
        void onScreenSelected(int screen);
    }

    private static final int SNAP_DURATION = 300;
    /**
     * Fling speed, in dp per second, above which a release moves one screen on.
     */
    private static final int SNAP_VELOCITY_DP = 600;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mSnapVelocity;
    /**
     * Obtained on the first event that reaches onTouchEvent and recycled by releaseDrag after an
     * up or cancel.
     */
    private VelocityTracker mVelocityTracker;

    private int mCurrentScreen = 0;
    private boolean mEnablePanning = true;
    private boolean mBeingDragged = false;
    private float mDownX;
    private float mDownY;
    /**
     * X of the last handled event; each move scrolls by the distance from here, not from the down
     * point.
     */
    private float mLastX;

    private OnScreenChangeListener mOnScreenChangeListener;

    public WorkspaceLayout(Context context) {
        this(context, null);
    }

    public WorkspaceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkspaceLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Pixels per second, truncated: at density 2 this is 1200.
        mSnapVelocity = (int) (SNAP_VELOCITY_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnScreenChangeListener(OnScreenChangeListener listener) {
        mOnScreenChangeListener = listener;
    }

    /**
     * When false, screens change only through setToScreen.
     */
    public void setEnablePanning(boolean enablePanning) {
        mEnablePanning = enablePanning;
    }

    public int getCurrentScreen() {
        return mCurrentScreen;
    }

    /**
     * Shows the given screen at once; out-of-range values are clamped to the existing screens.
     */
    public void setToScreen(int screen) {
        // Stopping the Scroller keeps computeScroll from pulling the view back toward an old
        // target after the jump.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        screen = clampScreen(screen);
        scrollTo(screen * getScreenWidth(), 0);
        setCurrentScreen(screen);
    }

    private int clampScreen(int screen) {
        // With no children the inner min gives -1 and the max lifts it to 0.
        return Math.max(0, Math.min(screen, getChildCount() - 1));
    }

    private int getScreenWidth() {
        // Returns 0 before the first layout, so setToScreen then scrolls to 0; onLayout later
        // scrolls to the right screen.
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void setCurrentScreen(int screen) {
        if (screen < 0) {
            screen = 0;
        }
        // Selecting the screen already shown makes no callback.
        boolean changed = screen != mCurrentScreen;
        mCurrentScreen = screen;
        if (changed && mOnScreenChangeListener != null) {
            mOnScreenChangeListener.onScreenSelected(screen);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the mode, so wrap_content takes all the space offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        int childWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(
                Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int screenWidth = r - l - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
            // The offset grows even for GONE children, so child i stays at i times the screen
            // width, as the scroll math expects.
            left += screenWidth;
        }
        // a screen chosen before the first layout, or a new size, keeps the current screen in view
        if (mScroller.isFinished()) {
            scrollTo(clampScreen(mCurrentScreen) * screenWidth, 0);
        }
    }

    @Override
    public void computeScroll() {
        // Returns true while the snap animation runs; each frame scrolls and asks for another draw
        // until it ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    private void snapToScreen(int screen) {
        screen = clampScreen(screen);
        // For example, width 1000, scrollX 1300 and screen 1 give a delta of -300, animating back
        // left.
        int delta = screen * getScreenWidth() - getScrollX();
        mScroller.startScroll(getScrollX(), 0, delta, 0, SNAP_DURATION);
        invalidate();
        // The listener hears of the new screen when the animation starts, not when it ends.
        setCurrentScreen(screen);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnablePanning || getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // A touch during a snap animation is taken at once, so the user can catch a moving
                // screen.
                mBeingDragged = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // With slop 16, a move of dx 20 and dy 5 starts a drag; disallowing the parent
                // keeps enclosing scrollers from taking the gesture.
                if (dx > mTouchSlop && dx > dy) {
                    mBeingDragged = true;
                    // Resetting here keeps the first drag step from jumping by the slop distance.
                    mLastX = ev.getX();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent, and the child gets a
        // cancel.
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnablePanning || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mDownX = mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE: {
                // A finger moving left gives a positive delta, scrolling toward later screens.
                float deltaX = mLastX - ev.getX();
                mLastX = ev.getX();
                int maxScroll = (getChildCount() - 1) * getScreenWidth();
                int target = (int) Math.max(0, Math.min(maxScroll, getScrollX() + deltaX));
                scrollTo(target, 0);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Units of 1000 give pixels per second, the same units as mSnapVelocity.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                int screenWidth = getScreenWidth();
                int screen;
                // A positive velocity means a rightward fling, back one screen; snapToScreen
                // clamps the result at either end.
                if (velocityX > mSnapVelocity) {
                    screen = mCurrentScreen - 1;
                } else if (velocityX < -mSnapVelocity) {
                    screen = mCurrentScreen + 1;
                } else {
                    // Nearest screen by rounding: width 1000 and scrollX 1600 give 2100 / 1000 =
                    // 2, while scrollX 1400 gives 1.
                    screen = screenWidth <= 0 ? mCurrentScreen : (getScrollX() + screenWidth / 2) / screenWidth;
                }
                snapToScreen(screen);
                releaseDrag();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag settles back on the screen it started from.
                snapToScreen(mCurrentScreen);
                releaseDrag();
                break;
            default:
                break;
        }
        // Consuming every event keeps the move and up events of this gesture coming here.
        return true;
    }

    private void releaseDrag() {
        mBeingDragged = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
