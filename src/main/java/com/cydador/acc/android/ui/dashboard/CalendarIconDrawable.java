/*
 * Draws the whole icon in draw from the current bounds, sizing corners, stroke, band and both text
 * sizes as fractions of the bounds. The day and month setters store the value and call
 * invalidateSelf, so a redraw picks it up. Alpha and the colour filter go to all four paints at
 * once, so the page, band and both labels fade or tint together.
 */
package com.cydador.acc.android.ui.dashboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Calendar-page icon of the dashboard calendar row: a band in the given colour with the short month
 * name over a white page with the day of month. It has no intrinsic size, so it fills whatever
 * bounds the image view gives it. The month is zero-based, as in Calendar.MONTH.
 */
public class CalendarIconDrawable extends Drawable {

    private int day;
    private int month;
    /**
     * Holds the locale's abbreviated month names, read once in the constructor; month indexes into
     * it.
     */
    private final String[] shortMonths;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint monthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every draw call to avoid allocating a rectangle per frame.
     */
    private final RectF rect = new RectF();
    private final Rect textBounds = new Rect();

    public CalendarIconDrawable(int day, int month, int color, Locale locale) {
        this.day = day;
        this.month = month;
        this.shortMonths = new DateFormatSymbols(locale).getShortMonths();

        framePaint.setColor(color);
        framePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(Color.WHITE);
        pagePaint.setStyle(Paint.Style.FILL);
        monthPaint.setColor(Color.WHITE);
        monthPaint.setTextAlign(Paint.Align.CENTER);
        monthPaint.setTypeface(Typeface.DEFAULT_BOLD);
        dayPaint.setColor(color);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
        invalidateSelf();
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float width = bounds.width();
        float height = bounds.height();
        // Empty bounds, as before layout, draw nothing.
        if (width <= 0 || height <= 0) {
            return;
        }

        // Worked example for 100 by 80 bounds: the smaller side is 80, so radius is 9.6, stroke is
        // 4.8 and the band is 25.6 high.
        float radius = Math.min(width, height) * 0.12f;
        // The stroke never falls below one pixel, so the border stays visible on tiny icons.
        float stroke = Math.max(1f, Math.min(width, height) * 0.06f);
        float bandHeight = height * 0.32f;

        // The whole page in the colour, then the white page inset by the stroke below the band.
        rect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        canvas.drawRoundRect(rect, radius, radius, framePaint);
        // The white page starts at the band's bottom and is inset by the stroke on the left, right
        // and bottom, which leaves a coloured frame around it.
        rect.set(bounds.left + stroke, bounds.top + bandHeight, bounds.right - stroke, bounds.bottom - stroke);
        canvas.drawRoundRect(rect, radius * 0.6f, radius * 0.6f, pagePaint);

        // A month outside the array gives a blank band label instead of an index exception.
        String monthText = month >= 0 && month < shortMonths.length ? shortMonths[month] : "";
        monthPaint.setTextSize(bandHeight * 0.7f);
        drawCentered(canvas, monthText.toUpperCase(), monthPaint, bounds.exactCenterX(), bounds.top + bandHeight / 2f);

        String dayText = String.valueOf(day);
        // With the 100 by 80 example the page is 80 - 25.6 - 4.8 = 49.6 high, so the day text size
        // is about 34.7.
        float pageHeight = height - bandHeight - stroke;
        dayPaint.setTextSize(pageHeight * 0.7f);
        drawCentered(canvas, dayText, dayPaint, bounds.exactCenterX(), bounds.top + bandHeight + pageHeight / 2f);
    }

    private void drawCentered(Canvas canvas, String text, Paint paint, float centerX, float centerY) {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // drawText places the baseline at y, so half the glyph bounds' height is added to bring
        // the text's middle close to centerY.
        canvas.drawText(text, centerX, centerY + textBounds.height() / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        framePaint.setAlpha(alpha);
        pagePaint.setAlpha(alpha);
        monthPaint.setAlpha(alpha);
        dayPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        framePaint.setColorFilter(colorFilter);
        pagePaint.setColorFilter(colorFilter);
        monthPaint.setColorFilter(colorFilter);
        dayPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The rounded corners leave transparent pixels, so the drawable cannot report itself
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
