/*
 * Draws each day cell of the month grid for the calendar library. A selected day gets a filled
 * circle, marker points are handed to DrawHelper, and the day number is drawn with a paint chosen
 * by range, selection, today and current month. onPreviewHook loads the radius and theme colour
 * from DrawHelper. Every vertical position is lifted by drawHelper.offX, so the circle, points and
 * text share one centre.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public final class BasicMonthView extends MonthView {

    /**
     * Supplies the radius, theme colour, the offX lift and the point drawing; BasicWeekView uses
     * the same helper.
     */
    private DrawHelper drawHelper;
    /**
     * 圆点大小
     */
    private int mRadius;

    public BasicMonthView(Context context) {
        super(context);
        drawHelper = new DrawHelper(context);
    }

    @Override
    protected void onPreviewHook() {
        mRadius = drawHelper.getmRadius();
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mCurDayTextPaint.setColor(drawHelper.getThemeColor());
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // Centre of the cell, raised by offX; e.g. x 0, width 100, y 200, height 80 and offX 10
        // give (50, 230).
        int cy = y + mItemHeight / 2 - drawHelper.offX;

        // Today's selection circle uses the theme colour; any other selected day uses a fixed
        // grey.
        mSelectedPaint.setColor(calendar.isCurrentDay() ? drawHelper.getThemeColor() : 0xFF929292);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        if (hasScheme) {
            drawHelper.drawPoints(canvas, calendar, cx, cy, isInRange(calendar));
        }
        // Returning false keeps the library from calling onDrawScheme for this selected cell,
        // which is why the points are drawn just above when hasScheme is true.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2 - drawHelper.offX;

        drawHelper.drawPoints(canvas, calendar, cx, cy, isInRange(calendar));

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The baseline gets the same offX lift as the circle centre, so the number stays inside
        // the circle.
        float baselineY = mTextBaseLine + y - drawHelper.offX;
        int cx = x + mItemWidth / 2;
        // mCurMonthTextPaint is shared by all cells, so its colour must be reset on every call:
        // lighter for weekend days, darker for the rest.
        if (calendar.isWeekend()) {
            mCurMonthTextPaint.setColor(0xFFcccccc);
        }else{
            mCurMonthTextPaint.setColor(0xFF666666);
        }

        // Days outside the allowed range always use the other-month paint, even when selected or
        // marked.
        if (!isInRange(calendar)) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mOtherMonthTextPaint);
        } else {
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        mSelectTextPaint);
            } else if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthTextPaint :
                                mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthTextPaint :
                                        mOtherMonthTextPaint);
            }
        }
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }

}
