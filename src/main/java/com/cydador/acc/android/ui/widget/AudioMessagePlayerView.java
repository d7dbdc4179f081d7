/*
 * Draws a pill-shaped audio-message player: a bordered rounded bar that fills left to right with a
 * progress color, a round button showing a play triangle, a stop square or a rotating loading
 * image, and a rounded time label joined to the button by a white line. Callers push state through
 * setters, and most of them call invalidate. onDraw then recomputes all geometry in prepareDraw
 * from the current size and state before painting. While progressing is true, a Handler chain
 * reposts a runnable every 125 ms that turns the spinner 45 degrees and redraws. The chain
 * restarts on attach and is cleared on detach.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.Utils;

public class AudioMessagePlayerView extends View {

    /**
     * Fallback sizes in dp, used by measure whenever the parent does not fix the size exactly.
     */
    private final int MIN_WIDTH_DP   = 200;
    private final int MIN_HEIGHT_DP  = 40;
    private final int COLOR_BG_BORDER = Color.parseColor("#80B1C1CC");
    private final int COLOR_BG_MY     = Color.parseColor("#DAEFF7");
    private final int COLOR_BG_OTHER  = Color.parseColor("#E0E0DF");
    private final int COLOR_TEXT      = Color.parseColor("#18A5D2");

    private Paint   backgroundBorderPaint;
    private Paint   backgroundPaint;
    private Paint   progressPaint;
    private Paint   whiteCoverPaint;
    private Paint   playBtnPaint;
    private Paint   stopBtnPaint;
    private Paint   timeTextPaint;
    private Paint   linkLinePaint;
    /**
     * Reloaded from resources and given new bounds on every prepareDraw call.
     */
    private Drawable progressingDrawable;

    private Paint   testRedPaint;

    /**
     * Geometry holders are allocated once in initDraw and overwritten in place by prepareDraw on
     * each draw.
     */
    private RectF   playBtnBgOval;
    private Path    playBtnPath;
    private Rect    stopBtnRect;
    private Rect    timeBgRect;
    private RectF   timeBgOval1, timeBgOval2;
    private Rect    testTextBounds;

    private Rect    backgroundRect;
    private RectF   backgroundOval1, backgroundOval2;
    private Rect    backgroundBorderRect;
    private RectF   backgroundBorderOval1, backgroundBorderOval2;
    private Rect    centerProgressRect;
    /**
     * Half-sweeps in degrees for the two end-cap progress arcs; onDraw draws each arc from 180
     * minus the angle, sweeping twice the angle.
     */
    private float   leftCircleShowAngle, rightCircleShowAngle;
    private String  timeText = Utils.formatTimeSpent(0);
    private float   timeTextLeft, timeTextBottom;

    /**
     * Dimensions in dp, converted to pixels in prepareDraw or init with the current display
     * density.
     */
    private float   backgroundBorderWidthDp = 1;
    /**
     * Read only when init creates backgroundPaint, so a change takes effect only after init runs
     * again.
     */
    private int     backgroundColor = COLOR_BG_MY;
    private float   btnMarginDp = 10;
    private float   textPaddingVerticalDp = 6.5f;
    private float   textPaddingHorizontalDp = 6;
    private int     linkLineWidthDp = 3;

    public static enum BtnStatus {
        PLAY, STOP
    }

    private BtnStatus btnStatus = BtnStatus.PLAY;

    /**
     * Progress on a 0 to 100 scale; prepareDraw treats exactly 100 as completely filled.
     */
    private float currentPercent = 0f;

    private boolean progressing = false;
    /**
     * Stays in the range 0 to 315 in steps of 45, wrapping at 360.
     */
    private float progressingRotateDegree = 0;

    /**
     * Created without a Looper, so it posts to the looper of the thread that constructs the view.
     */
    private Handler handler = new Handler();

    /**
     * Each constructor runs init and initDraw so paints and geometry objects exist before the
     * first measure or draw.
     */
    public AudioMessagePlayerView(Context context) {
        super(context);
        init();
        initDraw();
    }

    public AudioMessagePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initDraw();
    }

    public AudioMessagePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        initDraw();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width  = measure(widthMeasureSpec, true);
        int height = measure(heightMeasureSpec, false);

        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY takes the parent's size; AT_MOST caps the dp default by the limit; UNSPECIFIED uses
     * the default. For example, at density 2, 200 dp gives 400.5 and is cast to 400, and an
     * AT_MOST limit of 300 yields 300.
     */
    private int measure(int measureSpec, boolean isWidth) {
        int size, specSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSizeLimit = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            size = specSizeLimit;
        } else {
            int defaultSize = (int) dp2px(getResources(), isWidth ? MIN_WIDTH_DP : MIN_HEIGHT_DP);
            if (specMode == MeasureSpec.AT_MOST) {
                size = Math.min(defaultSize, specSizeLimit);
            } else {
                size = defaultSize;
            }
        }
        return size;
    }

    /**
     * Builds every paint anew, so calling it again is how setIsSender gets a new backgroundColor
     * into backgroundPaint. linkLinePaint copies whiteCoverPaint, so it draws white, with a stroke
     * width converted from dp.
     */
    private void init() {
        backgroundBorderPaint = new Paint();
        backgroundBorderPaint.setColor(COLOR_BG_BORDER);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);

        progressPaint = new Paint();
        progressPaint.setColor(COLOR_TEXT);

        whiteCoverPaint = new Paint();
        whiteCoverPaint.setColor(Color.WHITE);

        playBtnPaint = new Paint();
        playBtnPaint.setColor(COLOR_TEXT);
        playBtnPaint.setStyle(Paint.Style.FILL);
        playBtnPaint.setAntiAlias(true);

        stopBtnPaint = new Paint();
        stopBtnPaint.setColor(COLOR_TEXT);

        timeTextPaint = new Paint();
        timeTextPaint.setColor(COLOR_TEXT);

        linkLinePaint = new Paint(whiteCoverPaint);
        linkLinePaint.setStrokeWidth(dp2px(getResources(), linkLineWidthDp));

        testRedPaint = new Paint();
        testRedPaint.setColor(Color.RED);
    }

    public void setIsSender(boolean isMe) {
        backgroundColor = isMe ? COLOR_BG_MY : COLOR_BG_OTHER;

        init();
        invalidate();
    }

    /**
     * Converts to whole seconds, rounding up; dividing by 1000D avoids integer division, so 1500
     * ms becomes 1.5 and then 2, and 0 stays 0.
     */
    public void setDisplayTime(long millisecond) {
        timeText = Utils.formatTimeSpent((int)Math.ceil(millisecond / 1000D));
        invalidate();
    }

    /**
     * Any string is accepted; prepareDraw sizes the label to this text's measured bounds.
     */
    public void setMessage(String newText) {
        timeText = newText;
        invalidate();
    }

    public void setCurrentPercent(float newPercent) {
        // Only negative values are clamped, to 0.
        currentPercent = newPercent < 0 ? 0 : newPercent;
        invalidate();
    }

    /**
     * Turning it off removes no callbacks: a pending runnable runs once more, redraws, sees the
     * flag false and posts no further update.
     */
    public void setProgressing(boolean newProgressing) {
        progressing = newProgressing;
        if (progressing) {
            progressingRotateDegree = 0;
            // Any pending chain of updates is dropped first, so only one chain runs at a time.
            handler.removeCallbacksAndMessages(null);
            startProgressRunnable();
        }
    }

    public boolean getProgressing() {
        return progressing;
    }

    public BtnStatus getBtnStatus() {
        return btnStatus;
    }

    public void setBtnStatus(BtnStatus status) {
        btnStatus = status;
        invalidate();
    }

    private void initDraw() {
        backgroundRect = new Rect();
        backgroundOval1 = new RectF();
        backgroundOval2 = new RectF();
        backgroundBorderRect = new Rect();
        backgroundBorderOval1 = new RectF();
        backgroundBorderOval2 = new RectF();
        leftCircleShowAngle = 0;
        centerProgressRect = new Rect();
        rightCircleShowAngle = 0;
        playBtnBgOval = new RectF();
        playBtnPath = new Path();
        stopBtnRect = new Rect();
        testTextBounds = new Rect();
        timeBgRect = new Rect();
        timeBgOval1 = new RectF();
        timeBgOval2 = new RectF();
    }

    /**
     * Recomputes every shape from getWidth and getHeight. With width 400, height 80 and density 2,
     * the border is 2 px, backgroundRight is 396 and backgroundBottom is 76. backgroundY is 38 and
     * serves as the end-cap radius, backgroundOffset is 5, and playBtnLeftOffset is (int)(76 /
     * 2.8) = 27.
     */
    private void prepareDraw() {
        int backgroundBorderWidthPx = (int) dp2px(getResources(), backgroundBorderWidthDp);
        int backgroundRight  = getWidth() - backgroundBorderWidthPx * 2;
        int backgroundBottom = getHeight() - backgroundBorderWidthPx * 2;
        int backgroundY      = backgroundBottom / 2;
        int backgroundOffset = backgroundBottom / 14;

        int playBtnLeftOffset = (int)(backgroundBottom / 2.8f);

        // The middle rectangle runs between the centers of the two end caps, x 38 to 358 in the
        // example.
        backgroundRect.set(backgroundY, backgroundBorderWidthPx,
                backgroundRight - backgroundY, backgroundBottom);
        backgroundOval1.set(backgroundBorderWidthPx, backgroundBorderWidthPx,
                backgroundY * 2, backgroundY * 2);
        backgroundOval2.set(backgroundRight - (backgroundY * 2), backgroundBorderWidthPx,
                backgroundRight, backgroundBottom);

        // Each border shape is its fill shape grown by one border width on every side, so after
        // the fill is drawn over it only an outline remains.
        backgroundBorderRect.set(backgroundRect.left - backgroundBorderWidthPx,
                backgroundRect.top - backgroundBorderWidthPx,
                backgroundRect.right + backgroundBorderWidthPx,
                backgroundRect.bottom + backgroundBorderWidthPx);
        backgroundBorderOval1.set(backgroundOval1.left - backgroundBorderWidthPx,
                backgroundOval1.top - backgroundBorderWidthPx,
                backgroundOval1.right + backgroundBorderWidthPx,
                backgroundOval1.bottom + backgroundBorderWidthPx);
        backgroundBorderOval2.set(backgroundOval2.left - backgroundBorderWidthPx,
                backgroundOval2.top - backgroundBorderWidthPx,
                backgroundOval2.right + backgroundBorderWidthPx,
                backgroundOval2.bottom + backgroundBorderWidthPx);

        // Splits the bar into three zones: the left half cap, the middle rectangle and the right
        // half cap. In the example the widths are 37, 320 and 38 of 395, giving about 9.37, 81.01
        // and 9.62 percent.
        final float totalWidth   = backgroundRect.width() + backgroundOval1.width() / 2 + backgroundOval2.width() / 2;
        final float leftPercent  = backgroundOval1.width() / 2 / totalWidth * 100;
        final float midPercent   = backgroundRect.width() / totalWidth * 100;
        final float rightPercent  = backgroundOval2.width() / 2 / totalWidth * 100;

        float leftCircleProgressionPercent, centerProgressionPercent, rightCircleProgressionPercent;
        // An exact 100 is forced to full in all three zones. Otherwise currentPercent is rescaled
        // within its zone; 50 gives a middle fill of (50 - 9.37) / 81.01 * 100, about 50.2
        // percent.
        if (currentPercent == 100f) {
            leftCircleProgressionPercent = 100f;
            centerProgressionPercent = 100f;
            rightCircleProgressionPercent = 100f;
        } else if (currentPercent <= leftPercent) {
            leftCircleProgressionPercent = currentPercent / leftPercent * 100;
            centerProgressionPercent = 0;
            rightCircleProgressionPercent = 0;
        } else if (currentPercent > leftPercent && currentPercent <= leftPercent+ midPercent) {
            leftCircleProgressionPercent = 100f;
            centerProgressionPercent = (currentPercent - leftPercent) / midPercent * 100;
            rightCircleProgressionPercent = 0;
        } else {
            leftCircleProgressionPercent = 100f;
            centerProgressionPercent = 100f;
            rightCircleProgressionPercent = (currentPercent - leftPercent - midPercent) / rightPercent * 100;
        }
        final float angleRatio = 0.9f; //設180度為100%，則所占的角度 -> 0.9f

        // Each zone's 100 percent maps to 90 degrees. The left arc is centered on 180, so a full
        // value gives start 90 with sweep 180, the whole left half. Being drawn without the
        // center, it fills a chord segment growing from the leftmost point.
        leftCircleShowAngle = leftCircleProgressionPercent * angleRatio;
        centerProgressRect.set(backgroundRect.left, backgroundRect.top,
                backgroundRect.left + (int)(backgroundRect.width() / 100f * centerProgressionPercent),
                backgroundRect.bottom);
        // The right arc starts from 90 degrees, which already covers the half hidden under the
        // rectangle. At 100 percent it reaches 180, that is start 0 and sweep 360, the whole
        // circle.
        if (rightCircleProgressionPercent > 0) {
            rightCircleShowAngle = 90 + rightCircleProgressionPercent * angleRatio;
        } else {
            rightCircleShowAngle = 0;
        }

        //prepare play button
        float btnMarginPx = dp2px(getResources(), btnMarginDp);
        // In the example: 76 minus 10 minus a 10 dp margin of 20.5 px gives 45.5, cast to 45.
        int playBtnDiameter = (int)(backgroundBottom - (backgroundOffset * 2) - btnMarginPx);
        playBtnBgOval.set(playBtnLeftOffset,
                (backgroundY - playBtnDiameter / 2) + backgroundBorderWidthPx,
                playBtnDiameter + playBtnLeftOffset,
                backgroundY + playBtnDiameter / 2);

        float playBtnRadius = playBtnBgOval.height() / 2;
        // Equals the radius times the square root of three over two. The triangle spans this value
        // in width and one radius in height, centered on the button.
        float playBtnHalfWidth = (float)Math.sqrt(Math.pow(playBtnRadius, 2) - Math.pow(playBtnRadius / 2, 2));

        // Shifts the right-pointing triangle right by one eighth of that width.
        float playBtnMiddleMarginPx = playBtnHalfWidth / 8F;
        // The path is rebuilt from scratch on every draw.
        playBtnPath.reset();
        playBtnPath.moveTo(playBtnBgOval.centerX() + playBtnMiddleMarginPx - playBtnHalfWidth / 2,
                playBtnBgOval.centerY() - playBtnRadius / 2);
        playBtnPath.lineTo(playBtnBgOval.centerX() + playBtnMiddleMarginPx + playBtnHalfWidth / 2,
                playBtnBgOval.centerY());
        playBtnPath.lineTo(playBtnBgOval.centerX() + playBtnMiddleMarginPx - playBtnHalfWidth / 2,
                playBtnBgOval.centerY() + playBtnRadius / 2);
        playBtnPath.lineTo(playBtnBgOval.centerX() + playBtnMiddleMarginPx - playBtnHalfWidth / 2,
                playBtnBgOval.centerY() - playBtnRadius / 2);
        playBtnPath.close();

        // A square whose side equals the button radius, centered in the button.
        stopBtnRect.set((int)(playBtnBgOval.centerX() - playBtnRadius / 2),
                (int)(playBtnBgOval.centerY() - playBtnRadius / 2),
                (int)(playBtnBgOval.centerX() + playBtnRadius / 2),
                (int)(playBtnBgOval.centerY() + playBtnRadius / 2));

        progressingDrawable = getResources().getDrawable(R.drawable.img_bdd761m_loading);
        // The loading image is inset by one eighth of the button height on every side.
        int progressingDrawableMargin = (int)(playBtnBgOval.height() / 8F);
        progressingDrawable.setBounds((int)playBtnBgOval.left + progressingDrawableMargin,
                                      (int)playBtnBgOval.top + progressingDrawableMargin,
                                      (int)playBtnBgOval.right - progressingDrawableMargin,
                                      (int)playBtnBgOval.bottom - progressingDrawableMargin);

        float textPaddingVerticalPx = dp2px(getResources(), textPaddingVerticalDp);
        float textPaddingHorizontalPx = dp2px(getResources(), textPaddingHorizontalDp);
        // In the example: 76 minus twice 13.5 px of vertical padding minus twice the offset gives
        // a text size of 39.
        timeTextPaint.setTextSize(backgroundBottom - textPaddingVerticalPx * 2 - backgroundOffset * 2);
        timeTextPaint.getTextBounds(timeText, 0, timeText.length(), testTextBounds);

        int timeBgHeight = (int)(testTextBounds.height()  + textPaddingVerticalPx * 2.5);
        int timeBgWidth  = (int)(testTextBounds.width() + textPaddingHorizontalPx * 2);
        // Centers the label vertically within the part of the bar below backgroundOffset.
        int timeBgTop = ((backgroundBottom - timeBgHeight - backgroundOffset) / 2) + backgroundOffset;
        // The rectangle is four horizontal paddings narrower than timeBgWidth, so it ends up two
        // paddings narrower than the text. The two half-circle caps built below extend it by half
        // its height on each side. Its right edge sits playBtnLeftOffset plus two paddings inside
        // the background's right edge.
        timeBgRect.set((int)(backgroundRight - timeBgWidth - playBtnLeftOffset + textPaddingHorizontalPx * 2),
                timeBgTop + backgroundBorderWidthPx,
                (int)(backgroundRight - playBtnLeftOffset - textPaddingHorizontalPx * 2),
                backgroundBottom - timeBgTop);
        // The text is centered in the label and shifted 2 px left; the baseline is set half the
        // text-bounds height below the label's center.
        timeTextLeft = timeBgRect.centerX() - testTextBounds.width() / 2 - 2;
        timeTextBottom = timeBgRect.centerY() + testTextBounds.height() / 2;
        timeBgOval1.set(timeBgRect.left - (timeBgRect.height() / 2), timeBgRect.top, timeBgRect.left + (timeBgRect.height() / 2), timeBgRect.bottom);
        timeBgOval2.set(timeBgRect.right - (timeBgRect.height() / 2), timeBgRect.top, timeBgRect.right + (timeBgRect.height() / 2), timeBgRect.bottom);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        prepareDraw();
        // background and border
        canvas.drawRect(backgroundBorderRect, backgroundBorderPaint);
        // Arcs from 90 through 270 degrees fill the left half of an oval; arcs from 270 through
        // 450 fill the right half.
        canvas.drawArc(backgroundBorderOval1, 90, 180, false, backgroundBorderPaint);
        canvas.drawArc(backgroundBorderOval2, 270, 180, false, backgroundBorderPaint);
        canvas.drawRect(backgroundRect, backgroundPaint);
        canvas.drawArc(backgroundOval1, 90, 180, false, backgroundPaint);
        canvas.drawArc(backgroundOval2, 270, 180, false, backgroundPaint);
        // progress of completion
        canvas.drawArc(backgroundOval1, 180 - leftCircleShowAngle, leftCircleShowAngle * 2, false, progressPaint);
        canvas.drawRect(centerProgressRect, progressPaint);
        canvas.drawArc(backgroundOval2, 180 - rightCircleShowAngle, rightCircleShowAngle * 2, false, progressPaint);
        // play / stop button
        canvas.drawOval(playBtnBgOval, whiteCoverPaint);
        // The spinner takes precedence over btnStatus. save, rotate and restore turn only the
        // loading image about the button center.
        if (progressing) {
            canvas.save();
            canvas.rotate(progressingRotateDegree, playBtnBgOval.centerX(), playBtnBgOval.centerY());
            progressingDrawable.draw(canvas);
            canvas.restore();
        } else if (btnStatus == BtnStatus.PLAY) {
            canvas.drawPath(playBtnPath, playBtnPaint);
        } else if (btnStatus == BtnStatus.STOP) {
            canvas.drawRect(stopBtnRect, playBtnPaint);
        }
        // time text
        canvas.drawRect(timeBgRect, whiteCoverPaint);
        canvas.drawArc(timeBgOval1, 90, 180, false, whiteCoverPaint);
        canvas.drawArc(timeBgOval2, 270, 180, false, whiteCoverPaint);
        canvas.drawText(timeText, timeTextLeft, timeTextBottom, timeTextPaint);
        // link line
        canvas.drawLine(playBtnBgOval.right, playBtnBgOval.centerY(), timeBgOval1.left + 3, playBtnBgOval.centerY(), linkLinePaint);
    }

    /**
     * Adding 0.5 makes the later int casts round to the nearest pixel rather than truncate.
     * Callers that keep the float, such as btnMarginPx, carry the extra half pixel.
     */
    protected float dp2px(Resources resources, float dp){
        final float scale = resources.getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears any earlier chain before restarting, so reattaching never runs two chains at
        // once.
        handler.removeCallbacksAndMessages(null);
        startProgressRunnable();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops all pending updates so no redraw is scheduled after the view leaves the window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Posts a single delayed run; each run reposts itself while progressing, which forms the
     * chain.
     */
    private void startProgressRunnable() {
        if (progressing) {
            handler.postDelayed(new ProgressUpdateRunnable(), 125);
        }
    }

    private class ProgressUpdateRunnable implements Runnable {
        @Override
        public void run() {
            // Eight steps of 45 degrees at 125 ms each give one full turn per second.
            progressingRotateDegree += 45;
            if (progressingRotateDegree >= 360) {
                progressingRotateDegree -= 360;
            }
            invalidate();
            if (progressing) {
                startProgressRunnable();
            }
        }
    }
}
