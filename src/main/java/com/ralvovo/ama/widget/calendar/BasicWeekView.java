/*
 * Draws each day of a single week row with the same selection circle, DrawHelper points and day
 * number as BasicMonthView. A week row supplies only an x position, so vertical positions are
 * measured from the top of the view. onPreviewHook loads the radius and theme colour first, and
 * offX lifts the circle, points and text together.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class BasicWeekView extends WeekView {

    private DrawHelper drawHelper;

    /**
     * 圆点大小
     */
    private int mRadius;


    public BasicWeekView(Context context) {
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
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        int cx = x + mItemWidth / 2;
        // There is no row y, so the centre is half the row height minus offX; e.g. height 80 and
        // offX 10 give 30.
        int cy = mItemHeight / 2 - drawHelper.offX;

        mSelectedPaint.setColor(calendar.isCurrentDay() ? drawHelper.getThemeColor() : 0xFF929292);
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        if (hasScheme) {
            drawHelper.drawPoints(canvas, calendar, cx, cy, isInRange(calendar));
        }
        // False keeps the library from calling onDrawScheme for this selected day, since its
        // points were already drawn above.
        return false;

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2 - drawHelper.offX;

        drawHelper.drawPoints(canvas, calendar, cx, cy, isInRange(calendar));
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine - drawHelper.offX;
        int cx = x + mItemWidth / 2;

        // This shared paint is recoloured for every cell, lighter for weekends, and is also the
        // paint used for unmarked in-range days below.
        if (calendar.isWeekend()) {
            mCurMonthTextPaint.setColor(0xFFcccccc);
        }else{
            mCurMonthTextPaint.setColor(0xFF666666);
        }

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
                // Marked days that are neither today nor in the current month use the scheme text
                // paint here, not the other-month paint that the month view uses.
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthTextPaint : mSchemeTextPaint);
            } else {
                // Unmarked in-range days use the current-month paint whether or not they fall in
                // the current month.
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
            }
        }
    }


}
