/*
 * Stand-in for CalendarLayout of haibin's CalendarView (com.haibin:calendarview, not served here; the
 * app uses a forked copy, hence showCalendarView, hideCalendarView, resetEmptyView and
 * setModeOnlyMonthView). A vertical layout holding a CalendarView and the content below it (a
 * CalendarScrollView). It switches the calendar between the month (expanded) and the week row
 * (shrunk): by expand()/shrink(), or by dragging up on it, or down while the content is scrolled to
 * its top. The content is told the week row height and the state after each switch (onInit); the
 * switch is not animated, so onTranslate is never needed.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CalendarLayout extends LinearLayout {

    /** The content under the calendar. */
    public interface CalendarScrollView {
        /** Whether the content is scrolled to its top, so dragging down may expand the calendar. */
        boolean isScrollToTop();

        void onTranslate(int maxTranslationY, int currentWeekViewHeight);

        void onInit(int currentWeekViewHeight, boolean isMonthViewExpand);
    }

    private final int touchSlop;
    private CalendarView calendarView;
    private CalendarScrollView contentView;
    private boolean onlyMonthView;
    private float downX;
    private float downY;
    private boolean handledGesture;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    /** The first CalendarView and CalendarScrollView inside this layout, nearest first. */
    private void findParts() {
        List<View> queue = new ArrayList<>();
        queue.add(this);
        for (int next = 0; next < queue.size(); next++) {
            View view = queue.get(next);
            if (calendarView == null && view instanceof CalendarView) {
                calendarView = (CalendarView) view;
                continue;
            }
            if (contentView == null && view instanceof CalendarScrollView) {
                contentView = (CalendarScrollView) view;
                continue;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
    }

    public boolean isExpand() {
        return calendarView == null || calendarView.isMonthViewShown();
    }

    public void expand() {
        if (calendarView == null) {
            findParts();
        }
        if (calendarView != null) {
            calendarView.showMonthView();
            resetEmptyView();
        }
    }

    public void shrink() {
        if (calendarView == null) {
            findParts();
        }
        if (calendarView != null && !onlyMonthView) {
            calendarView.showWeekView();
            resetEmptyView();
        }
    }

    public void showCalendarView() {
        if (calendarView != null) {
            calendarView.setVisibility(VISIBLE);
        }
    }

    public void hideCalendarView() {
        if (calendarView != null) {
            calendarView.setVisibility(GONE);
        }
    }

    /** Tells the content again, once laid out, the week row height and whether the month shows. */
    public void resetEmptyView() {
        post(new Runnable() {
            @Override
            public void run() {
                if (contentView != null && calendarView != null) {
                    contentView.onInit(calendarView.getItemHeight(), isExpand());
                }
            }
        });
    }

    /** Keeps the whole month shown; shrinking is no longer possible. */
    public void setModeOnlyMonthView() {
        onlyMonthView = true;
        expand();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (calendarView == null || calendarView.getVisibility() != VISIBLE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                handledGesture = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return !handledGesture && switchByDrag(event);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // No child took the touch: followed here so a drag on the layout can switch too.
            return calendarView != null && calendarView.getVisibility() == VISIBLE;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !handledGesture) {
            switchByDrag(event);
        }
        return handledGesture || super.onTouchEvent(event);
    }

    /** A clear vertical drag shrinks (up) or expands (down, with the content at its top). */
    private boolean switchByDrag(MotionEvent event) {
        float dy = event.getY() - downY;
        float dx = event.getX() - downX;
        if (Math.abs(dy) < touchSlop * 2 || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (dy < 0 && isExpand() && !onlyMonthView) {
            shrink();
            handledGesture = true;
        } else if (dy > 0 && !isExpand() && (contentView == null || contentView.isScrollToTop())) {
            expand();
            handledGesture = true;
        }
        return handledGesture;
    }
}
