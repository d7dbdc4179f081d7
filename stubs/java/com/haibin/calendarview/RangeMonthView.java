/*
 * Part of the stand-in for haibin's CalendarView (com.haibin:calendarview, not served here): a month
 * page for range selection. onDrawSelected is told whether the days before and after are selected
 * too, so the range can be drawn as one band; onDrawScheme runs for marked days (for selected ones
 * only when onDrawSelected returned true), then onDrawText.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    final void drawItem(Canvas canvas, Calendar calendar, int x, int y) {
        boolean isSelected = delegate.isRangeSelected(calendar);
        boolean hasScheme = calendar.hasScheme();
        boolean previousSelected = isSelected && delegate.isRangeSelected(CalendarViewDelegate.plusDays(calendar, -1));
        boolean nextSelected = isSelected && delegate.isRangeSelected(CalendarViewDelegate.plusDays(calendar, 1));
        if (hasScheme) {
            boolean drawScheme = false;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, x, y, true, previousSelected, nextSelected);
            }
            if (drawScheme || !isSelected) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : delegate.schemeColor);
                onDrawScheme(canvas, calendar, x, y, isSelected);
            }
        } else if (isSelected) {
            onDrawSelected(canvas, calendar, x, y, false, previousSelected, nextSelected);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
            boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
