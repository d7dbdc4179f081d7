/*
 * Draws the pieces of a single day cell for a calendar month view: the selection disc, scheme
 * backgrounds and markers, and the day number. A view calls onDrawSelected, onDrawScheme and
 * onDrawText with the cell's top-left corner and size, and supplies some of its own Paint objects.
 * Those paints have their colours changed as a side effect. Sizes are fixed in pixels from the
 * density when the helper is built. Today's date is also captured then, and later used to grey out
 * markers on earlier days.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.ralvovo.ama.util.AppType;

import java.util.List;

public class CalendarDrawHelper {

    /**
     * Paints owned by this helper. mCMarkTextPaint draws small corner text, mCMarkBgPaint draws
     * the corner badge disc, mPointPaint draws dots under the day, and mBMarkTextPaint draws text
     * under the day.
     */
    private Paint mCMarkTextPaint = new Paint();
    private Paint mCMarkBgPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mBMarkTextPaint = new Paint();

    private int dp_1 ;
    private int dp_2 ;
    private int dp_4;

    private float mPointRadius;
    private int mRadius;
    private float mCircleRadius;
    private int themeColor;
    /**
     * Fixed at construction. A helper kept alive past midnight still treats the construction day
     * as today when greying markers.
     */
    private Calendar mCurrentDay;
    private float mSchemeBaseLine;

    public CalendarDrawHelper(Context context) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();

        mCurrentDay = new Calendar();
        mCurrentDay.setYear(calendar.get(java.util.Calendar.YEAR));
        // java.util.Calendar months run 0 to 11, but the library Calendar uses 1 to 12, hence the
        // +1.
        mCurrentDay.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        mCurrentDay.setDay(calendar.get(java.util.Calendar.DATE));

        // Every other size derives from this one rounded pixel value. At density 2, dp_1 is 2,
        // dp_2 is 4 and dp_4 is 8.
        dp_1 = dipToPx(context, 1);
        dp_2 = 2 * dp_1;
        dp_4 = 4 * dp_1;

        // The disc radius is 14dp, so the disc is 28dp tall. At density 2 the radius is 28px.
        mRadius = 7 * dp_2;
        mPointRadius = 2 * dp_1;
        // 2 + 4 + 1 gives a corner badge radius of 7dp.
        mCircleRadius = 2 * dp_1 + dp_4 + dp_1;

        themeColor = AppType.getThemeColor(context);

        Paint.FontMetrics metrics = mCMarkBgPaint.getFontMetrics();
        // This is read from mCMarkBgPaint before any text size is set on the paints. The baseline
        // therefore depends on that paint's default font metrics, not on the 8sp corner text size.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dp_1;


        mCMarkTextPaint.setTextSize(spToPx(context,8));
        mCMarkTextPaint.setColor(Color.WHITE);
        mCMarkTextPaint.setAntiAlias(true);
        mCMarkTextPaint.setFakeBoldText(true);

        mCMarkBgPaint.setAntiAlias(true);
        mCMarkBgPaint.setStyle(Paint.Style.FILL);
        mCMarkBgPaint.setTextAlign(Paint.Align.CENTER);
        mCMarkBgPaint.setFakeBoldText(true);
        mCMarkBgPaint.setColor(themeColor);

        mBMarkTextPaint.setColor(themeColor);
        mBMarkTextPaint.setAntiAlias(true);
        mBMarkTextPaint.setTextAlign(Paint.Align.CENTER);
        mBMarkTextPaint.setTextSize(spToPx(context,11));

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(themeColor);
    }

    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                  int mItemWidth, int mItemHeight, Paint mSelectedPaint) {

        // cy = y + mRadius puts the disc's top edge on the cell's top edge rather than centring it
        // vertically. onDrawScheme and onDrawText rely on the same position.
        int cx = x+mItemWidth/2;
        int cy = y+mRadius;

        if(!calendar.isCurrentDay()){//非当天，用灰色
        //底色
            mSelectedPaint.setColor(0xff929292);

            canvas.drawCircle(cx
                    , cy
                    , mRadius
                    , mSelectedPaint);
        }else {//当天，用主题色
        //底色
            mSelectedPaint.setColor(themeColor);

            canvas.drawCircle(cx
                    , cy
                    , mRadius
                    , mSelectedPaint);
        }

        // Always returns true, whichever branch ran.
        return true;
    }

    /**
     * 绘制标记的日子
     */
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, int mItemWidth, int mItemHeight,
                                float mTextBaseLine, Paint mSchemePaint) {

        // An empty or null scheme string skips all background drawing, but marker schemes below
        // are still drawn.
        if(!TextUtils.isEmpty(calendar.getScheme())) {
            if (calendar.getScheme().startsWith("bgs")) {
                //底色
                if (calendar.getSchemeColor() != 0) {
                    // A scheme colour of 0 counts as unset and falls back to the theme colour.
                    mSchemePaint.setColor(calendar.getSchemeColor());
                } else {
                    mSchemePaint.setColor(themeColor);
                }

                int cx = x + mItemWidth / 2;
                int cy = y + mRadius;
                int ty = y;
                // Every background band spans from y to y + 2*mRadius, matching the disc's top and
                // bottom. This lets neighbouring cells join into one continuous strip.
                int by = y + mRadius * 2;
                switch (calendar.getScheme()) {
                    // A full-width band for a day in the middle of a range.
                    case "bgsRect":
                        canvas.drawRect(
                                x
                                , ty
                                , x + mItemWidth
                                , by
                                , mSchemePaint);
                        break;
                    case "bgsArc":

                        canvas.drawCircle(
                                cx
                                , cy
                                , mRadius
                                , mSchemePaint
                        );

                        break;
                    // A disc plus the right half of the band gives a rounded left end that joins
                    // the next cell, as at the start of a range.
                    case "bgsL2R":

                        canvas.drawCircle(
                                cx
                                , cy
                                , mRadius
                                , mSchemePaint
                        );

                        canvas.drawRect(
                                x + mItemWidth / 2
                                , ty
                                , x + mItemWidth
                                , by
                                , mSchemePaint);

                        break;
                    // The mirror case: a disc plus the left half, giving a rounded right end, as
                    // at the end of a range.
                    case "bgsR2L":

                        canvas.drawCircle(
                                cx
                                , cy
                                , mRadius
                                , mSchemePaint
                        );

                        canvas.drawRect(
                                x
                                , ty
                                , x + mItemWidth / 2
                                , by
                                , mSchemePaint);

                        // Any other string beginning with "bgs" matches no case. Its colour is
                        // set, but nothing is drawn.
                        break;
                }

            }else {
                //底色
                mSchemePaint.setColor(themeColor);

                int cx = x+mItemWidth/2;
                int cy = y+mRadius;
                canvas.drawCircle(
                        cx
                        ,cy
                        ,mRadius
                        , mSchemePaint );
            }
        }

        // Schemes are drawn in list order, so later entries paint over earlier ones at the same
        // spot.
        List<Calendar.Scheme> schemeList = calendar.getSchemes();
        if(schemeList != null && schemeList.size() > 0){
            for(int i = 0 ; i < schemeList.size() ; i++) {
                Calendar.Scheme scheme = schemeList.get(i);

                if(scheme.getType() == 1){

                    // Type 1 is text under the day number. The text is lowered by a tenth of the
                    // cell height from the text baseline.
                    mBMarkTextPaint.setColor(scheme.getShcemeColor());

                    if(!TextUtils.isEmpty(scheme.getScheme())) {
                        canvas.drawText(
                                scheme.getScheme()
                                , x + mItemWidth/2
                                , y + mTextBaseLine+mItemHeight/10
                                , mBMarkTextPaint
                        );
                    }

                }else if(scheme.getType() == 2){
                    //主题色
                    if(scheme.getShcemeColor() > 0){
                        mPointPaint.setColor(scheme.getShcemeColor());
                    }else {
                        mPointPaint.setColor(themeColor);
                    }

                    int cx = x+mItemWidth/2;
                    // Dots sit dp_4 below the bottom of the disc area. At density 2 that is y + 56
                    // + 8 = y + 64.
                    int cy = mRadius*2+y+dp_4;

                    List<Integer> pointColors = scheme.getPointColors();
                    // The result is -1 only when the cell's date is before the captured today.
                    // Every dot drawn below is then repainted light grey.
                    int past = compareCalendar(calendar, mCurrentDay);

                    if(pointColors != null && pointColors.size() > 0 ){
                        int pn;//点个数
                        //点形状开始
                        if(pointColors.get(0) == 0){
                            pn = 1;
                        }else if(pointColors.get(0) == 1){
                            pn = -1;
                        }else {
                            pn = pointColors.size();
                            // Extra colours beyond the fourth are ignored.
                            pn = pn > 4 ? 4 : pn;
                        }

                        // Dots are spaced 4 radii apart and centred on cx. With a radius of 4px,
                        // two dots sit at ±8 and four at -24, -8, +8 and +24.
                        switch (pn){
                            case 1://一个点
                                if(pointColors.get(0) == 0){//如果是默认值，则用主题色
                                    mPointPaint.setColor(themeColor);
                                }else{
                                    mPointPaint.setColor(pointColors.get(0));
                                }

                                if(past == -1){//过去日期
                                    mPointPaint.setColor(Color.LTGRAY);
                                }

                                canvas.drawCircle(
                                        cx
                                        ,cy
                                        ,mPointRadius
                                        ,mPointPaint
                                );
                                break;
                            case 2://2个点
                                mPointPaint.setColor(pointColors.get(0));

                                if(past == -1){//过去日期
                                    mPointPaint.setColor(Color.LTGRAY);
                                }

                                canvas.drawCircle(
                                        cx - mPointRadius*2
                                        ,cy
                                        ,mPointRadius
                                        ,mPointPaint
                                );

                                mPointPaint.setColor(pointColors.get(1));

                                if(past == -1){//过去日期
                                    mPointPaint.setColor(Color.LTGRAY);
                                }

                                canvas.drawCircle(
                                        cx + mPointRadius*2
                                        ,cy
                                        ,mPointRadius
                                        ,mPointPaint
                                );
                                break;
                            case 3://3个点
                                mPointPaint.setColor(pointColors.get(0));

                                if(past == -1){//过去日期
                                    mPointPaint.setColor(Color.LTGRAY);
                                }

                                canvas.drawCircle(
                                        cx - mPointRadius*4
                                        ,cy
                                        ,mPointRadius
                                        ,mPointPaint
                                );

                                mPointPaint.setColor(pointColors.get(1));

                                if(past == -1){//过去日期
                                    mPointPaint.setColor(Color.LTGRAY);
                                }

                                canvas.drawCircle(
                                        cx
                                        ,cy
                                        ,mPointRadius
                                        ,mPointPaint
                                );

                                mPointPaint.setColor(pointColors.get(2));

                                if(past == -1){//过去日期
                                    mPointPaint.setColor(Color.LTGRAY);
                                }

                                canvas.drawCircle(
                                        cx + mPointRadius*4
                                        ,cy
                                        ,mPointRadius
                                        ,mPointPaint
                                );
                                break;
                            case 4://4个点
                                mPointPaint.setColor(pointColors.get(0));

                                if(past == -1){//过去日期
                                    mPointPaint.setColor(Color.LTGRAY);
                                }

                                canvas.drawCircle(
                                        cx - mPointRadius*6
                                        ,cy
                                        ,mPointRadius
                                        ,mPointPaint
                                );

                                mPointPaint.setColor(pointColors.get(1));

                                if(past == -1){//过去日期
                                    mPointPaint.setColor(Color.LTGRAY);
                                }

                                canvas.drawCircle(
                                        cx - mPointRadius*2
                                        ,cy
                                        ,mPointRadius
                                        ,mPointPaint
                                );

                                mPointPaint.setColor(pointColors.get(2));

                                if(past == -1){//过去日期
                                    mPointPaint.setColor(Color.LTGRAY);
                                }

                                canvas.drawCircle(
                                        cx + mPointRadius*2
                                        ,cy
                                        ,mPointRadius
                                        ,mPointPaint
                                );

                                mPointPaint.setColor(pointColors.get(3));

                                if(past == -1){//过去日期
                                    mPointPaint.setColor(Color.LTGRAY);
                                }

                                canvas.drawCircle(
                                        cx + mPointRadius*6
                                        ,cy
                                        ,mPointRadius
                                        ,mPointPaint
                                );
                                break;
                            case -1://统一只用一个主题色绘制成一个圆角矩形的形状

                                mPointPaint.setColor(themeColor);

                                if(past == -1){//过去日期
                                    mPointPaint.setColor(Color.LTGRAY);
                                }

                                // The bar is 2*dp_4 wide and 2*dp_2 tall, with corner radius dp_2,
                                // so its ends are fully rounded. At density 2 it is 16 by 8 px.
                                canvas.drawRoundRect(
                                        new RectF(
                                                cx - dp_4
                                                ,cy - dp_2
                                                ,cx + dp_4
                                                ,cy + dp_2
                                        )
                                        , dp_2
                                        , dp_2
                                        ,mPointPaint
                                );
                                break;
                            default:
                                break;
                        }


                    }
                }else if(scheme.getType() == 3){
                    // Type 3 is coloured corner text with no background. It is anchored
                    // mCircleRadius in from the cell's right edge.
                    mCMarkTextPaint.setColor(scheme.getShcemeColor());

                    // Text is drawn without a null or empty check on the scheme string, unlike
                    // type 1.
                    canvas.drawText(
                            scheme.getScheme()
                            ,x + mItemWidth - mCircleRadius
                            , y + mSchemeBaseLine
                            , mCMarkTextPaint
                    );
                }else if(scheme.getType() == 4){
                    // Type 4 draws a badge disc whose centre is only half a radius in from the
                    // right edge, so part of it extends past the cell. White text is then drawn on
                    // top.
                    mCMarkBgPaint.setColor(scheme.getShcemeColor());
                    //底色
                    canvas.drawCircle(
                            x+mItemWidth - mCircleRadius/2f
                            , y + mCircleRadius
                            , mCircleRadius
                            , mCMarkBgPaint);

                    mCMarkTextPaint.setColor(Color.WHITE);
                    canvas.drawText(scheme.getScheme(),x + mItemWidth - mCircleRadius, y + mSchemeBaseLine, mCMarkTextPaint);
                }
            }
        }
    }

    /**
     * 绘制日期
     */
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, int mItemWidth, int mItemHeight, float mTextBaseLine,
                              Paint mCurDayTextPaint, Paint mSelectTextPaint, Paint mSchemeTextPaint,
                              Paint mCurMonthTextPaint, Paint mOtherMonthTextPaint) {
        // cy is computed but not used below. Text is positioned by ty.
        int cx = x+mItemWidth/2;
        int cy = y+mItemHeight/2;
        // Raising the text by 5dp keeps the day number inside the disc, which sits at the cell
        // top.
        int ty = y - dp_1*5;
        //内容文字
        if(calendar.isWeekend() || calendar.isDisabled()){//周末或禁用的日期，颜色是灰色
            // This recolours the caller's month paint before the branch choice, so it takes effect
            // only in the final branch, where that paint may be used.
            mCurMonthTextPaint.setColor(Color.LTGRAY);
        }else {
            mCurMonthTextPaint.setColor(0xff666666);
        }

        // Selection takes priority over schemes, so a selected scheme day uses the select paint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    ty+mTextBaseLine,
                    mSelectTextPaint);
        } else if (hasScheme) {
            // Any scheme containing "bg" gets white text, meant to sit on a filled background.
            // This matches more strings than the "bgs" prefix that draws one.
            if(!TextUtils.isEmpty(calendar.getScheme())
                    && calendar.getScheme().contains("bg")){
                mSchemeTextPaint.setColor(Color.WHITE);
            }else if(calendar.isDisabled()){//disabled
                mSchemeTextPaint.setColor(Color.LTGRAY);
            }else {
                mSchemeTextPaint.setColor(0xff666666);
            }

            // Scheme days outside the current month use the other-month paint, whose colour is
            // left as the caller set it.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    ty+mTextBaseLine,
                    (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint));
        } else {
            // The current-day paint takes the theme colour on every call, even when this cell is
            // not today.
            mCurDayTextPaint.setColor(themeColor);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    ty+mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, 1dp at density 2.625 gives 3.125, which becomes 3.
        return (int) (dpValue * scale + 0.5f);

    }

    private static int spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so 8sp grows when system text is
        // enlarged.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 比较日历
     *
     * @param a 日历a
     * @param b 日历b
     * @return 同 {@link Comparable#compareTo(Object)}
     */
    private static int compareCalendar(Calendar a, Calendar b) {
        java.util.Calendar ca = java.util.Calendar.getInstance();
        // Cloning one instance gives both dates the same time of day. The result therefore
        // compares dates only, not the moment each date was built.
        java.util.Calendar cb = (java.util.Calendar) ca.clone();
        // Library months are 1-based and java.util.Calendar months are 0-based, hence the -1.
        ca.set(a.getYear(), a.getMonth() - 1, a.getDay());
        cb.set(b.getYear(), b.getMonth() - 1, b.getDay());

        long ta = ca.getTimeInMillis();
        long tb = cb.getTimeInMillis();

        return ta > tb ? 1 : ta < tb ? -1 : 0;
    }
}
