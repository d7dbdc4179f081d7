package com.ralvovo.ama.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.belvalia.bdd.R;

/**
 * ScrollView that can be locked, preventing scrolling.
 */
public class LockableScrollView extends ScrollView {
    /**
     * Overwritten in the constructor, where the XML default is false, so an inflated view is
     * locked unless the attribute says otherwise.
     */
    private boolean mScrollable = true;

    public LockableScrollView(Context context) {
        this(context, null);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.LockableScrollView,
                0, 0);

        mScrollable = a.getBoolean(R.styleable.LockableScrollView_scrollable, false);

        a.recycle();
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // if we can scroll pass the event to the superclass
                if (mScrollable) {
                    // Only ACTION_DOWN is gated: returning false on it while locked keeps the rest
                    // of the gesture from arriving.
                    return super.onTouchEvent(ev);
                }
                // only continue to handle the touch event if scrolling enabled
                return mScrollable; // mScrollable is always false at this point
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Don't do anything with intercepted touch events if we are not scrollable
        if (!mScrollable) {
            // While locked, child touches are never stolen for scrolling.
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
