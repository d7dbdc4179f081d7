/*
 * Paints one week row of a range-selection calendar. Selected days are drawn as circles or as bars
 * joining neighbouring cells, scheme days as outlined rings, and the day number in a paint chosen
 * by selection, scheme, today and whether the day is in range and enabled. onPreviewHook sets the
 * radius and the stroke style that the draw methods rely on.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeWeekView;

public class CustomRangeWeekView extends RangeWeekView {

    private int mRadius;

    public CustomRangeWeekView(Context context) {
        super(context);
    }


    @Override
    protected void onPreviewHook() {
        // The integer division runs before the multiply, so the radius is two fifths of the
        // smaller cell side, rounded down: a 100 by 120 cell gives 100 / 5 * 2 = 40.
        mRadius =  Math.min(mItemWidth, mItemHeight) / 5 * 2;

        // 重新设置一次标记画笔的样式为空心绘制
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Both flags set gives a bar across the whole cell. isSelected alone gives a bar from the left
     * edge to the centre plus a circle. isRangeStart alone gives a bar from the centre to the
     * right edge plus a circle. Neither gives a lone circle.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
            boolean isSelected, boolean isRangeStart) {

        // mItemWidth mItemHeight是每个格子的宽度
        // 以下两行获取所点的x 所在的格子的中心点
        int cx = x + mItemWidth / 2;
        // A week view is a single row with no y origin, so the vertical centre is just half the
        // cell height.
        int cy = mItemHeight / 2;
        if (isSelected) {
            if (isRangeStart) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isRangeStart) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // 参数x 是Item格子在日历上面的实际x坐标
        // mItemWidth mItemHeight是每个格子的宽度
        // 以下两行获取所在的格子的中心点
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // mSchemePaint was switched to STROKE in onPreviewHook, so this draws a ring rather than a
        // disc.
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float textBaseLine = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        // Selection wins over everything else. Today keeps mCurDayTextPaint either way, and the
        // scheme or current-month paint is used only for days in the current month that are in
        // range and not intercepted.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine,
                    calendar.isCurrentDay() ?
                            mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
