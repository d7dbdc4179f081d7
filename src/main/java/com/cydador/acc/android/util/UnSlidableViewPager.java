/*
 * A ViewPager that drops every move event, both when deciding to intercept and when handling
 * touches itself, so dragging never pages. Down, up and other actions still reach ViewPager, and
 * pages change only through code.
 */
package com.cydador.acc.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class UnSlidableViewPager extends ViewPager {
    public UnSlidableViewPager(Context context) {
        super(context);
    }

    public UnSlidableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves move events to the child views instead of letting the pager
        // take the gesture.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
