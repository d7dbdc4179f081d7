/*
 * Draws the small coloured marks under a day cell for the calendar views, choosing the shape and
 * colour from the day's scheme string and scheme list. It holds the shared paint and sizes derived
 * from dp values at construction. The month view uses its circle radius through getmRadius and the
 * static offX to lift the cell centre. Days before today can be drawn grey for the "disable"
 * scheme variants.
 */
package com.ralvovo.ama.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DisplayHelper;

import java.util.List;

public class DrawHelper {

    private int mRadius;
    private float mPointRadius;
    private Paint mPointPaint = new Paint();
    private int themeColor;
    /**
     * This is static, so every DrawHelper constructed overwrites the one value that all readers
     * share.
     */
    public static int offX;

    public DrawHelper(Context context) {
        this.themeColor = AppType.getThemeColor(context);

        // getmRadius hands this radius to CustomRangeMonthView as its selection circle radius, and
        // drawPoints uses it to place the marks below that circle.
        mRadius = (int) DisplayHelper.getPxFromDp(context, 14);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointRadius = DisplayHelper.getPxFromDp(context, 2);
        offX = (int) DisplayHelper.getPxFromDp(context, 4);
    }

    void drawPoints(Canvas canvas, Calendar calendar, int cx, int cy, boolean hasScheme) {
        // The callers shown always pass true here.
        if (!hasScheme) return;
        // The mark centre sits two point radii below the circle's bottom edge: with 14 dp and 2 dp
        // radii it is 18 dp below cy.
        int offY = (int) (cy + mRadius + mPointRadius * 2);
        // The scheme string picks the style: simple is always coloured, the disable variants turn
        // grey for days before today.
        if ("simple".equals(calendar.getScheme())) {
            mPointPaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(cx, offY, mPointRadius, mPointPaint);
        } else if ("simple_disable".equals(calendar.getScheme())) {
            final boolean pastDay = isPastDay(calendar);
            mPointPaint.setColor(pastDay ? Color.LTGRAY : calendar.getSchemeColor());
            canvas.drawCircle(cx, offY, mPointRadius, mPointPaint);
        } else {
            // Only "custom_disable" greys past days in this branch. Any other scheme string,
            // including null, keeps the real colours.
            final boolean pastDay = "custom_disable".equals(calendar.getScheme()) && isPastDay(calendar);
            List<Calendar.Scheme> schemes = calendar.getSchemes();
            if (schemes != null && schemes.size() > 0) {
                for (Calendar.Scheme scheme : schemes) {
                    // Scheme types other than 1 and 2 draw nothing.
                    switch (scheme.getType()) {
                        // one point per color in the list
                        case 1:
                            // A type 1 scheme's object must be a List<Integer> of colours,
                            // otherwise reading it fails.
                            List<Integer> colors = (List<Integer>) scheme.getObj();
                            if (colors == null || colors.isEmpty()) {
                                mPointPaint.setColor(pastDay ? Color.LTGRAY : calendar.getSchemeColor());
                                canvas.drawCircle(cx, offY, mPointRadius, mPointPaint);
                            } else {
                                // Dot centres are four point radii apart, so a gap of two radii
                                // separates them. Two colours sit at plus and minus 2r, three at
                                // minus 4r, 0 and plus 4r, four at plus and minus 2r and 6r.
                                // Colours past the fourth are not drawn.
                                switch (colors.size()) {
                                    case 1:
                                        mPointPaint.setColor(pastDay ? Color.LTGRAY : colors.get(0));
                                        canvas.drawCircle(cx, offY, mPointRadius, mPointPaint);
                                        break;
                                    case 2:
                                        mPointPaint.setColor(pastDay ? Color.LTGRAY : colors.get(0));
                                        canvas.drawCircle(cx - mPointRadius * 2, offY, mPointRadius, mPointPaint);
                                        mPointPaint.setColor(pastDay ? Color.LTGRAY : colors.get(1));
                                        canvas.drawCircle(cx + mPointRadius * 2, offY, mPointRadius, mPointPaint);
                                        break;
                                    case 3:
                                        mPointPaint.setColor(pastDay ? Color.LTGRAY : colors.get(0));
                                        canvas.drawCircle(cx - mPointRadius * 4, offY, mPointRadius, mPointPaint);
                                        mPointPaint.setColor(pastDay ? Color.LTGRAY : colors.get(1));
                                        canvas.drawCircle(cx, offY, mPointRadius, mPointPaint);
                                        mPointPaint.setColor(pastDay ? Color.LTGRAY : colors.get(2));
                                        canvas.drawCircle(cx + mPointRadius * 4, offY, mPointRadius, mPointPaint);
                                        break;
                                    default:
                                        mPointPaint.setColor(pastDay ? Color.LTGRAY : colors.get(0));
                                        canvas.drawCircle(cx - mPointRadius * 6, offY, mPointRadius, mPointPaint);
                                        mPointPaint.setColor(pastDay ? Color.LTGRAY : colors.get(1));
                                        canvas.drawCircle(cx - mPointRadius * 2, offY, mPointRadius, mPointPaint);
                                        mPointPaint.setColor(pastDay ? Color.LTGRAY : colors.get(2));
                                        canvas.drawCircle(cx + mPointRadius * 2, offY, mPointRadius, mPointPaint);
                                        mPointPaint.setColor(pastDay ? Color.LTGRAY : colors.get(3));
                                        canvas.drawCircle(cx + mPointRadius * 6, offY, mPointRadius, mPointPaint);
                                        break;
                                }
                            }
                            break;

                        // rounded bar
                        case 2:
                            // A rect 4r wide and 2r high with corner radius r gives a pill shape,
                            // drawn in the day's scheme colour.
                            mPointPaint.setColor(pastDay ? Color.LTGRAY : calendar.getSchemeColor());
                            RectF r = new RectF(cx - mPointRadius * 2, offY - mPointRadius, cx + mPointRadius * 2, offY + mPointRadius);
                            canvas.drawRoundRect(r, mPointRadius, mPointRadius, mPointPaint);
                            break;
                    }
                }
            }
        }
    }

    public int getmRadius() {
        return mRadius;
    }

    public int getThemeColor() {
        return themeColor;
    }

    /**
     * Compares against today by date only, so today does not count as past.
     */
    private static boolean isPastDay(Calendar calendar) {
        java.util.Calendar self = java.util.Calendar.getInstance();
        self.set(calendar.getYear(), calendar.getMonth()-1, calendar.getDay(), 0, 0, 0);
        self.set(java.util.Calendar.MILLISECOND, 0);
        java.util.Calendar current = java.util.Calendar.getInstance();
        current.set(current.get(java.util.Calendar.YEAR), current.get(java.util.Calendar.MONTH),
                current.get(java.util.Calendar.DAY_OF_MONTH), 0, 0, 0);
        current.set(java.util.Calendar.MILLISECOND, 0);
        return self.compareTo(current) < 0;
    }

}
