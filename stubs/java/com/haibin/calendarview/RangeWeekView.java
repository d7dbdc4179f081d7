/*
 * Part of the stand-in for haibin's CalendarView (com.haibin:calendarview, not served here): a week
 * page for range selection, drawn like RangeMonthView but without a row offset.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeWeekView extends BaseWeekView {

    public RangeWeekView(Context context) {
        super(context);
    }

    @Override
    final void drawItem(Canvas canvas, Calendar calendar, int x) {
        // Unlike the library's RangeWeekView, this draw calls no onLoopStart(x) hook before each
        // day.
        boolean isSelected = delegate.isRangeSelected(calendar);
        boolean hasScheme = calendar.hasScheme();
        boolean previousSelected = isSelected && delegate.isRangeSelected(CalendarViewDelegate.plusDays(calendar, -1));
        boolean nextSelected = isSelected && delegate.isRangeSelected(CalendarViewDelegate.plusDays(calendar, 1));
        if (hasScheme) {
            boolean drawScheme = false;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, x, true, previousSelected, nextSelected);
            }
            if (drawScheme || !isSelected) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : delegate.schemeColor);
                onDrawScheme(canvas, calendar, x, isSelected);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, x, false, previousSelected, nextSelected);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
            boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
