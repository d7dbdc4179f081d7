/*
 * Part of the stand-in for haibin's CalendarView (com.haibin:calendarview, not served here): the
 * base of the month and week day views. It holds the cell size, the text baseline and the paints
 * the app's day views draw with, and turns a tap on a cell into a day click; performClick repeats
 * the last tapped cell, as the app relies on.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {

    CalendarViewDelegate delegate;
    List<Calendar> items = new ArrayList<>();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int touchSlop;
    private float downX;
    private float downY;
    private int lastTapIndex = -1;

    public BaseView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void attach(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        Paint[] textPaints = {mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint};
        for (Paint paint : textPaints) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(delegate.textSize);
        }
        mCurMonthTextPaint.setColor(delegate.curMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.otherMonthTextColor);
        mSchemeTextPaint.setColor(delegate.curMonthTextColor);
        mSelectTextPaint.setColor(delegate.selectedTextColor);
        mCurDayTextPaint.setColor(delegate.accentColor);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(delegate.accentColor);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(CalendarViewDelegate.dp(getContext(), 1.5f));
        mSchemePaint.setColor(delegate.schemeColor);
    }

    /** Called before each drawing pass, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Whether the day may be selected. */
    protected final boolean isInRange(Calendar calendar) {
        return delegate != null && delegate.isInRange(calendar);
    }

    /** Whether the day is blocked from selection; no interceptor exists here, so never. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    /** Sets the cell size and baseline, refreshes the days' marks, then calls onPreviewHook. */
    void prepareDraw() {
        mItemWidth = getWidth() / 7;
        mItemHeight = delegate.itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2f;
        Calendar today = CalendarViewDelegate.today();
        for (Calendar c : items) {
            delegate.decorate(c, today);
        }
        onPreviewHook();
    }

    /** Index of the cell at the point of the laid-out view, or -1. */
    int indexAt(float x, float y) {
        int itemWidth = getWidth() / 7;
        if (delegate == null || itemWidth <= 0 || delegate.itemHeight <= 0 || x < 0 || y < 0) {
            return -1;
        }
        int column = (int) (x / itemWidth);
        int row = (int) (y / delegate.itemHeight);
        if (column > 6) {
            return -1;
        }
        int index = row * 7 + column;
        return index < items.size() ? index : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    lastTapIndex = indexAt(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** Clicks the last tapped day. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (delegate != null && lastTapIndex >= 0 && lastTapIndex < items.size()) {
            delegate.view.onDayClicked(items.get(lastTapIndex));
        }
        return true;
    }
}
