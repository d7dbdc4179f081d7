/*
 * Part of the stand-in for haibin's CalendarView (com.haibin:calendarview, not served here): a month
 * page, whole weeks from Sunday (six rows in fixed mode, as many as the month needs otherwise).
 * MonthView and RangeMonthView say how one day is drawn.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class BaseMonthView extends BaseView {

    int year;
    int month;

    public BaseMonthView(Context context) {
        super(context);
    }

    void setup(CalendarViewDelegate delegate, int year, int month) {
        attach(delegate);
        this.year = year;
        this.month = month;
        this.items = delegate.monthItems(year, month);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = delegate != null ? delegate.rowsOf(year, month) : 6;
        int height = delegate != null ? rows * delegate.itemHeight : 0;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (delegate == null) {
            return;
        }
        prepareDraw();
        for (int i = 0; i < items.size(); i++) {
            drawItem(canvas, items.get(i), (i % 7) * mItemWidth, (i / 7) * mItemHeight);
        }
    }

    abstract void drawItem(Canvas canvas, Calendar calendar, int x, int y);
}
