/*
 * Part of the stand-in for haibin's CalendarView (com.haibin:calendarview, not served here): a week
 * page, one row from Sunday. WeekView and RangeWeekView say how one day is drawn.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    void setup(CalendarViewDelegate delegate, int index) {
        attach(delegate);
        this.items = delegate.weekItems(index);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), delegate != null ? delegate.itemHeight : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (delegate == null) {
            return;
        }
        prepareDraw();
        for (int i = 0; i < items.size(); i++) {
            drawItem(canvas, items.get(i), i * mItemWidth);
        }
    }

    abstract void drawItem(Canvas canvas, Calendar calendar, int x);
}
