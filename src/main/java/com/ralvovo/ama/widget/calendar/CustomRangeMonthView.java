package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

/**
 * Month view that draws range selection as a band with round ends, moved up by DrawHelper.offX to
 * make room for mark points below the day.
 */
public class CustomRangeMonthView extends RangeMonthView {

    private int mRadius;
    private DrawHelper drawHelper;

    public CustomRangeMonthView(Context context) {
        super(context);
        drawHelper = new DrawHelper(context);
    }

    @Override
    protected void onPreviewHook() {
        // The radius is a fixed 14dp from DrawHelper, not derived from the cell size as in the
        // week view.
        mRadius = this.drawHelper.getmRadius();

        // 重新设置一次标记画笔的样式为空心绘制
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * @param canvas       canvas
     * @param calendar     日历calendar
     * @param x            日历Card x起点坐标
     * @param y            日历Card y起点坐标
     * @param hasScheme    是否是标记的日期
     * @param isSelected   是否选中
     * @param isRangeStart 是否绘制到格子右边缘
     * @return false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isRangeStart) {
        // mItemWidth mItemHeight是每个格子的宽度
        // 以下两行获取所点的x y 所在的格子的中心点
        int cx = x + mItemWidth / 2;
        // Moved up by offX so the circle and the points drawn beneath it fit inside the cell.
        int cy = y + mItemHeight / 2 - DrawHelper.offX;
        if (isSelected) {
            // A range-start cell that is selected fills the whole width so the band joins the next
            // day; otherwise only the left half joins, closing on a circle.
            if (isRangeStart) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            // An unselected range-start cell gets its right half filled and a circle, opening the
            // band.
            if (isRangeStart) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

        if (hasScheme) {
            // Marks are drawn here too, because a selected cell's background would otherwise paint
            // over them.
            drawHelper.drawPoints(canvas, calendar, cx, cy, true);
        }
        // Returning false tells the library that onDrawScheme need not run for this cell.
        return false;
    }

    /**
     * 绘制标记的事件
     *
     * @param canvas    canvas
     * @param calendar  日历calendar
     * @param x         日历Card x起点坐标
     * @param y         日历Card y起点坐标
     * @param hasScheme 是否是标记的日期
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2 - DrawHelper.offX;
        drawHelper.drawPoints(canvas, calendar, cx, cy, true);
    }

    /**
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Same offX shift as the circle, so the number stays centred on it.
        float cy = y + mTextBaseLine - DrawHelper.offX;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

}
