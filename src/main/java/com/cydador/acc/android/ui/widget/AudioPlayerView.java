/*
 * Draws a pill-shaped audio message bar on a Canvas: a bordered rounded track that fills from left
 * to right with progress, a white circle holding a play triangle, a stop square or a rotating
 * loading image, and a white rounded badge with the duration text, joined to the circle by a white
 * line. Callers push state through setters (sender color, duration or text, percent, button
 * status, loading flag), and each of these invalidates. onDraw then calls prepareDraw to recompute
 * every shape from the current size and state before painting. While the loading flag is set, a
 * Handler reposts a runnable every 125 ms that turns the loading image by 45 degrees; attaching to
 * a window restarts that loop and detaching clears it.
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

public class AudioPlayerView extends View {
    /**
     * Fallback size used by measure when the parent gives no exact size; converted to pixels
     * through dp2px.
     */
    private final int MIN_WIDTH_DP = 200;  //最小宽度

    private final int MIN_HEIGHT_DP = 40;  //最小高度

    private final int COLOR_BG_BORDER = Color.parseColor("#80B1C1CC");//背景边框颜色

    private final int COLOR_BG_MY = Color.parseColor("#DAEFF7"); //简清语音消息自己背景颜色  #DAEFF7

    private final int COLOR_BG_OTHER = Color.parseColor("#E0E0DF"); //简清语音消息别人背景颜色

    private final int COLOR_TEXT = Color.parseColor("#18A5D2");//文本颜色

    /**
     * Bounding box of the left end of the track; only its left half is painted (arc from 90°
     * sweeping 180°), the rest lies under backgroundRect.
     */
    private RectF backgroundOval1;

    /**
     * Bounding box of the right end of the track; only its right half is painted as background
     * (arc from 270° sweeping 180°).
     */
    private RectF backgroundOval2;

    /**
     * Straight middle of the track, running from the centre of the left end to the centre of the
     * right end.
     */
    private Rect backgroundRect;

    /**
     * Border shapes are the track shapes grown by the border width on every side; they are painted
     * first, so the fill on top leaves a ring of border color.
     */
    private RectF backgroundBorderOval1;

    private RectF backgroundBorderOval2;

    private Rect backgroundBorderRect;

    /**
     * Filled part of the middle rectangle; its right edge moves with the progress share given to
     * the middle.
     */
    private Rect centerProgressRect;

    /**
     * Scratch rectangle that getTextBounds fills with the measured size of timeText on each draw.
     */
    private Rect testTextBounds;

    /**
     * Half the sweep, in degrees, of the progress arc on the left end; onDraw draws from 180 minus
     * this over twice this, so 90 paints the whole left half.
     */
    private float leftCircleShowAngle;   //左侧半圆角度

    /**
     * Zero until progress passes the middle, then 90 to 180; at 90 the arc covers only the left
     * half of the right oval, which sits under the filled middle, and at 180 it covers the full
     * circle.
     */
    private float rightCircleShowAngle;  //右侧半圆角度

    private Paint backgroundBorderPaint;

    private Paint backgroundPaint;

    private Paint progressPaint;

    /**
     * Used for the button circle and the duration badge, and copied for the link line.
     */
    private Paint whiteCoverPaint; //白色背景画笔

    private Paint playBtnPaint;

    private Paint stopBtnPaint;

    private Paint timeTextPaint;

    private Paint testRedPaint;

    /**
     * Circle behind the button; the triangle, stop square, loading image and the start of the link
     * line are all placed from its bounds.
     */
    private RectF playBtnBgOval;

    private Path playBtnPath;

    private Rect stopBtnRect;

    private Rect timeBgRect;

    private Paint linkLinePaint;  //连接播放按钮和时间背景框的白色水平线画笔

    private RectF timeBgOval1;

    private RectF timeBgOval2;

    private String timeText = Utils.formatTimeSpent(0);

    /**
     * Text origin for drawText, recomputed in prepareDraw to centre the text in the badge; the
     * second value is the baseline.
     */
    private float timeTextLeft;

    private float timeTextBottom;

    private float backgroundBorderWidthDp = 1;

    /**
     * Read only by init into backgroundPaint, so a change takes effect only after init runs again,
     * as setIsSender does.
     */
    private int backgroundColor = COLOR_BG_MY;

    private float btnMarginDp = 10;           //播放按钮和背景框上下左右的间距

    private float textPaddingVerticalDp = 6.5f;    //文本背景框和背景框上下左右的间距

    private float textPaddingHorizontalDp = 6;    //文本背景框和背景框上下左右的间距

    private int linkLineWidthDp = 3;                //连接播放按钮和时间背景框的白色水平线宽度

    /**
     * Reloaded and given new bounds on every prepareDraw.
     */
    private Drawable progressingDrawable;

    private BtnStatus btnStatus = BtnStatus.PLAY;

    /**
     * Scale of 0 to 100; negative values are raised to 0 in the setter, and exactly 100 fills the
     * whole track.
     */
    private float currentPercent = 0;

    private boolean progressing = false;       //是否显示正在加载进度,播放按钮处显示

    /**
     * Advanced in 45° steps by ProgressUpdateRunnable and kept in the range 0 to 360.
     */
    private float progressingRotateDegree = 0; //progress 图片旋转角度

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view; it runs
     * the loading rotation loop.
     */
    private Handler handler = new Handler();

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Every constructor runs init before initDraw: init builds the paints and initDraw the empty
     * shapes that prepareDraw fills in later.
     */
    public AudioPlayerView(Context context) {
        super(context);
        init();
        initDraw();
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initDraw();
    }

    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initDraw();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                measure(widthMeasureSpec, true),
                measure(heightMeasureSpec, false));
    }

    /**
     * EXACTLY uses the given size; any other mode uses the dp minimum, capped by the limit under
     * AT_MOST. Example at density 2: width 200 dp gives (int) 400.5 = 400, so AT_MOST 300 yields
     * 300 and UNSPECIFIED yields 400.
     */
    private int measure(int origin, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(origin);
        int val = MeasureSpec.getSize(origin);
        if (mode == MeasureSpec.EXACTLY) {
            result = val;
        } else {
            result = isWidth ? (int) this.dp2px(getResources(), MIN_WIDTH_DP) : (int) dp2px(getResources(), MIN_HEIGHT_DP);
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, val);
            }
        }
        return result;
    }

    /**
     * 初始化画笔实例，初始化控件状态。
     */
    private void init() {
        // Called from the constructors and again from setIsSender, so all paints are rebuilt and
        // backgroundPaint picks up the current backgroundColor.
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

        // Copies the white color of whiteCoverPaint and adds the stroke width that drawLine uses
        // as the line thickness.
        linkLinePaint = new Paint(whiteCoverPaint);
        linkLinePaint.setStrokeWidth(dp2px(getResources(), linkLineWidthDp));

        testRedPaint = new Paint();
        testRedPaint.setColor(Color.RED);
    }

    /**
     * @param isSender 是否发送者
     */
    public void setIsSender(boolean isSender) {
        // init recreates timeTextPaint without its text size, which prepareDraw sets again on the
        // next draw.
        this.backgroundColor = isSender ? COLOR_BG_MY : COLOR_BG_OTHER;
        init();
        invalidate();
    }

    /**
     * @param timeSec 语音时间，单位millisecond
     */
    public void setDuration(int timeSec) {
        // Rounds milliseconds up to whole seconds before formatting: 0 gives 0, 1 and 1000 give 1,
        // 1001 gives 2.
        timeSec = (int) Math.ceil(timeSec / 1000.0);
        this.setMessage(Utils.formatTimeSpent(timeSec));
    }

    /**
     * 设置语音时长文本
     */
    public void setMessage(String message) {
        // prepareDraw measures this text on every draw to size the badge, so text of any length
        // reshapes the badge.
        this.timeText = message;
        invalidate();
    }

    /**
     * 设置当前完成进度百分比
     *
     * @param percent 0.0~100.0
     */
    public void setCurrentPercent(float percent) {
        // Negative values become 0; prepareDraw later splits the value across the left end, the
        // middle and the right end.
        if (percent < 0) percent = 0;
        currentPercent = percent;
        invalidate();
    }

    /**
     * While this is true, onDraw draws the rotating loading image in place of the play or stop
     * shape.
     */
    public void setProgressing(boolean progressing) {
        this.progressing = progressing;
        // Each true call resets the rotation and restarts the single update loop. Setting false
        // only stops future reposts and does not invalidate.
        if (progressing) {
            this.progressingRotateDegree = 0;
            handler.removeCallbacksAndMessages(null);
            startProgressRunnable();
        }
    }

    public boolean getProgressing() {
        return this.progressing;
    }

    public BtnStatus getBtnStatus() {
        return this.btnStatus;
    }

    /**
     * PLAY draws the triangle and STOP the square; both are hidden while progressing is true.
     */
    public void setBtnStatus(BtnStatus btnStatus) {
        this.btnStatus = btnStatus;
        invalidate();
    }

    /**
     * 初始化画图所要的图形实例
     */
    private void initDraw() {
        // Allocates the shape objects once; prepareDraw only calls set on them.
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
     * 绘制 Canvas 前参数准备计算
     */
    private void prepareDraw() {
        // Worked example at density 2 with a 400 x 80 px view: border (int) 2.5 = 2 px, inner size
        // 396 x 76, end radius 38.
        int backgroundBorderWidth = (int) dp2px(getResources(), backgroundBorderWidthDp);
        int backgroundTrueWidth = getWidth() - 2 * backgroundBorderWidth;
        int backgroundTrueHeight = getHeight() - 2 * backgroundBorderWidth;
        int backgroundRadius = backgroundTrueHeight / 2;

        // Example: margin 76 / 14 = 5, diameter (int) (76 - 10 - 20.5) = 45, left edge (int) (76 /
        // 2.8) = 27.
        int playBtnMargin = backgroundTrueHeight / 14;
        int playBtnDiameter = (int) (backgroundTrueHeight - 2 * playBtnMargin - dp2px(getResources(), btnMarginDp));
        int playBtnLeft = (int) (backgroundTrueHeight / 2.8f);


        // Example: middle (38, 2, 358, 76), left oval (2, 2, 76, 76), right oval (320, 2, 396,
        // 76).
        backgroundRect.set(backgroundRadius, backgroundBorderWidth, backgroundTrueWidth - backgroundRadius, backgroundTrueHeight);
        backgroundOval1.set(backgroundBorderWidth, backgroundBorderWidth, 2 * backgroundRadius, 2 * backgroundRadius);
        backgroundOval2.set(backgroundTrueWidth - 2 * backgroundRadius, backgroundBorderWidth, backgroundTrueWidth, backgroundTrueHeight);

        backgroundBorderRect.set(backgroundRect.left - backgroundBorderWidth, backgroundRect.top - backgroundBorderWidth, backgroundRect.right + backgroundBorderWidth, backgroundRect.bottom + backgroundBorderWidth);
        backgroundBorderOval1.set(backgroundOval1.left - backgroundBorderWidth, backgroundOval1.top - backgroundBorderWidth, backgroundOval1.right + backgroundBorderWidth, backgroundOval1.bottom + backgroundBorderWidth);
        backgroundBorderOval2.set(backgroundOval2.left - backgroundBorderWidth, backgroundOval2.top - backgroundBorderWidth, backgroundOval2.right + backgroundBorderWidth, backgroundOval2.bottom + backgroundBorderWidth);

        // Progress is shared by length: half of each end plus the middle. Example: 37 + 320 + 38 =
        // 395, so the left end takes about 9.37, the middle 81.01 and the right end 9.62 of the
        // 100.
        float percentTotal = backgroundRect.width() + backgroundOval1.width() / 2 + backgroundOval2.width() / 2;  //背景画图总长度
        float arch1Percent = backgroundOval1.width() / 2 / percentTotal * 100;
        float rectPercent = backgroundRect.width() / percentTotal * 100;
        float arch2Percent = backgroundOval2.width() / 2 / percentTotal * 100;
        float leftArchPercent, rectProgressPercent, rightArchPercent;
        // Each later branch turns currentPercent into a 0 to 100 fill of one part, with the parts
        // before it full. Example: 5 gives a left fill of 53.4; 50 gives a full left end and a
        // middle fill of (50 - 9.37) / 81.01 * 100 ≈ 50.2.
        if (currentPercent == 100) {
            leftArchPercent = 100;
            rectProgressPercent = 100;
            rightArchPercent = 100;
        } else if (currentPercent <= arch1Percent) {
            leftArchPercent = currentPercent / arch1Percent * 100;
            rectProgressPercent = 0;
            rightArchPercent = 0;
        } else if (currentPercent > arch1Percent && currentPercent <= (arch1Percent + rectPercent)) {
            leftArchPercent = 100;
            rectProgressPercent = (currentPercent - arch1Percent) / rectPercent * 100;
            rightArchPercent = 0;
        } else {
            leftArchPercent = 100;
            rectProgressPercent = 100;
            rightArchPercent = (currentPercent - arch1Percent - rectPercent) / arch2Percent * 100;
        }
        // Maps a left fill of 0 to 100 onto 0 to 90 degrees; the example fill of 53.4 gives about
        // 48°.
        leftCircleShowAngle = leftArchPercent * 180 / 200;

        // Example: a middle fill of 50.2 puts the right edge at 38 + (int) (3.2 * 50.2) = 198.
        centerProgressRect.set(
                backgroundRect.left,
                backgroundRect.top,
                backgroundRect.left + (int) (backgroundRect.width() / 100.0f * rectProgressPercent),
                backgroundRect.bottom
        );

        // The right angle starts at 90 so that the arc already covers the left half of the right
        // oval. Example: 95 gives (95 - 9.37 - 81.01) / 9.62 * 100 ≈ 48, so 90 + 43 ≈ 133°.
        if (rightArchPercent > 0) {
            rightCircleShowAngle = 90 + rightArchPercent * 180 / 200;
        } else {
            rightCircleShowAngle = 0;
        }

        // Example coordinates: left 27, top 38 - 22 + 2 = 18, right 72, bottom 38 + 22 = 60.
        playBtnBgOval.set(
                playBtnLeft,
                backgroundRadius - (playBtnDiameter / 2) + backgroundBorderWidth,
                playBtnLeft + playBtnDiameter,
                backgroundRadius + playBtnDiameter / 2
        );

        // Side is half the circle's height, and the height follows Pythagoras as side * √3 / 2;
        // example side 21 gives height ≈ 18.2.
        float playBtnTriangleSideLength = playBtnBgOval.height() / 2;
        float playBtnTriangleHeight = (float) Math.sqrt(
                Math.pow(playBtnTriangleSideLength, 2) - Math.pow(
                        (playBtnTriangleSideLength / 2), 2
                )
        );
        // 三角形向右偏移，使其视觉上居中
        float playBtnTriangleOffset = playBtnTriangleHeight / 8;
        // Path is reset before these calls, so every draw rebuilds a single triangle.
        playBtnPath.reset();
        // Vertical left edge at centreX + offset - height / 2, from top to bottom, with the apex
        // on centreY to the right, so the triangle points right.
        playBtnPath.moveTo(
                playBtnBgOval.centerX() + playBtnTriangleOffset - playBtnTriangleHeight / 2,
                playBtnBgOval.centerY() - playBtnTriangleSideLength / 2
        );
        playBtnPath.lineTo(
                playBtnBgOval.centerX() + playBtnTriangleOffset + playBtnTriangleHeight / 2,
                playBtnBgOval.centerY()
        );
        playBtnPath.lineTo(
                playBtnBgOval.centerX() + playBtnTriangleOffset - playBtnTriangleHeight / 2,
                playBtnBgOval.centerY() + playBtnTriangleSideLength / 2
        );
        playBtnPath.lineTo(
                playBtnBgOval.centerX() + playBtnTriangleOffset - playBtnTriangleHeight / 2,
                playBtnBgOval.centerY() - playBtnTriangleSideLength / 2
        );
        playBtnPath.close();

        // Square with the same side as the triangle, centred on the circle.
        stopBtnRect.set(
                (int) (playBtnBgOval.centerX() - playBtnTriangleSideLength / 2),
                (int) (playBtnBgOval.centerY() - playBtnTriangleSideLength / 2),
                (int) (playBtnBgOval.centerX() + playBtnTriangleSideLength / 2),
                (int) (playBtnBgOval.centerY() + playBtnTriangleSideLength / 2)
        );

        // Inset by one eighth of the circle's height on each side; example 42 / 8 = 5 px.
        progressingDrawable = getResources().getDrawable(R.drawable.img_bdd761m_loading);
        int drawSpace = (int) (playBtnBgOval.height() / 8);
        progressingDrawable.setBounds(
                (int) playBtnBgOval.left + drawSpace,
                (int) playBtnBgOval.top + drawSpace,
                (int) playBtnBgOval.right - drawSpace,
                (int) playBtnBgOval.bottom - drawSpace
        );

        float textPaddingVertical = dp2px(getResources(), textPaddingVerticalDp);
        float textPaddingHorizontal = dp2px(getResources(), textPaddingHorizontalDp);
        // Text size is the inner height less two vertical paddings and two margins; example 76 - 2
        // * 13.5 - 2 * 5 = 39 px.
        timeTextPaint.setTextSize(backgroundTrueHeight - 2 * textPaddingVertical - 2 * playBtnMargin);
        timeTextPaint.getTextBounds(timeText, 0, timeText.length(), testTextBounds);
        int timeBgWidth = (int) (testTextBounds.width() + textPaddingHorizontal * 2);  //语音时长文本背景宽度
        // Centres the badge vertically in the space below the margin, using the text height plus
        // 2.5 vertical paddings.
        int timeBgTop = playBtnMargin + (backgroundTrueHeight - (int) (testTextBounds.height() + textPaddingVertical * 2.5) - playBtnMargin) / 2;
        // The straight part is the text width less two horizontal paddings, ending playBtnLeft
        // plus two paddings from the inner right edge; the half-circle ends added below extend the
        // badge past both sides.
        timeBgRect.set(
                (int) (backgroundTrueWidth - timeBgWidth - playBtnLeft + textPaddingHorizontal * 2),
                timeBgTop + backgroundBorderWidth,
                (int) (backgroundTrueWidth - playBtnLeft - textPaddingHorizontal * 2),
                backgroundTrueHeight - timeBgTop
        );
        // Centres the text horizontally, shifted 2 px left, with the baseline half the text height
        // below the badge centre.
        timeTextLeft = (timeBgRect.centerX() - testTextBounds.width() / 2) - 2;
        timeTextBottom = (timeBgRect.centerY() + testTextBounds.height() / 2);
        // End ovals are centred on the left and right edges of the rectangle, with a radius of
        // half its height.
        int timeBgArchRadius = timeBgRect.height() / 2;
        timeBgOval1.set(
                timeBgRect.left - timeBgArchRadius,
                timeBgRect.top,
                timeBgRect.left + timeBgArchRadius,
                timeBgRect.bottom
        );
        timeBgOval2.set(
                timeBgRect.right - timeBgArchRadius,
                timeBgRect.top,
                timeBgRect.right + timeBgArchRadius,
                timeBgRect.bottom
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs on every frame, so the shapes follow size changes, new text and new progress
        // without a separate layout step.
        prepareDraw();
        // Paint order matters: border, then track, then progress, then circle and button, then
        // badge, text and line, each layer covering the last.
        canvas.drawRect(backgroundBorderRect, backgroundBorderPaint);
        canvas.drawArc(backgroundBorderOval1, 90, 180, false, backgroundBorderPaint);
        canvas.drawArc(backgroundBorderOval2, 270, 180, false, backgroundBorderPaint);


        //画进度背景底图
        canvas.drawRect(backgroundRect, backgroundPaint);
        canvas.drawArc(backgroundOval1, 90, 180, false, backgroundPaint);
        canvas.drawArc(backgroundOval2, 270, 180, false, backgroundPaint);
        //画进度完成图
        canvas.drawArc(backgroundOval1, 180 - leftCircleShowAngle, leftCircleShowAngle * 2, false, progressPaint);
        canvas.drawRect(centerProgressRect, progressPaint);
        // An angle of 0 means a zero sweep, so nothing is drawn on the right end until progress
        // passes the middle.
        canvas.drawArc(backgroundOval2, 180 - rightCircleShowAngle, rightCircleShowAngle * 2, false, progressPaint);

        //画播放/停止按钮背景
        canvas.drawOval(playBtnBgOval, whiteCoverPaint);
        //播放按钮
        if (progressing) {
            // save and restore keep the rotation, taken around the circle centre, to the loading
            // image alone.
            canvas.save();
            canvas.rotate(progressingRotateDegree, playBtnBgOval.centerX(), playBtnBgOval.centerY());
            progressingDrawable.draw(canvas);
            canvas.restore();
        } else if (btnStatus == BtnStatus.PLAY) {
            canvas.drawPath(playBtnPath, playBtnPaint);
        } else if (btnStatus == BtnStatus.STOP) {
            canvas.drawRect(stopBtnRect, playBtnPaint);
        }

        //画语音时长背景
        canvas.drawRect(timeBgRect, whiteCoverPaint);
        canvas.drawArc(timeBgOval1, 90, 180, false, whiteCoverPaint);
        canvas.drawArc(timeBgOval2, 270, 180, false, whiteCoverPaint);

        //画文本
        canvas.drawText(timeText, timeTextLeft, timeTextBottom, timeTextPaint);

        //白色链接线
        canvas.drawLine(
                playBtnBgOval.right,
                playBtnBgOval.centerY(),
                timeBgOval1.left + 3,
                playBtnBgOval.centerY(),
                linkLinePaint
        );
    }

    /**
     * @param resources Resources of App
     * @param dpValue   Value in dp
     * @return dp value in pixel
     */
    protected float dp2px(Resources resources, float dpValue) {
        // Adds 0.5 so that callers casting to int round to the nearest pixel: 1 dp at density
        // 2.625 gives 3.125, then 3.
        return (float) (dpValue * resources.getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears pending posts first so only one loop runs; startProgressRunnable posts only if
        // progressing is still set.
        handler.removeCallbacksAndMessages(null);
        startProgressRunnable();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes every pending post, which stops the loop while detached; the progressing flag is
        // kept for the next attach.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public enum BtnStatus {
        PLAY, STOP;
    }

    private void startProgressRunnable() {
        // 125 ms per step times 8 steps of 45° makes one full turn per second.
        if (progressing) handler.postDelayed(new ProgressUpdateRunnable(), 125);
    }

    private class ProgressUpdateRunnable implements Runnable {
        @Override
        public void run() {
            // Reposts only while progressing is true, so setProgressing(false) ends the loop after
            // the current step.
            progressingRotateDegree += 45;
            if (progressingRotateDegree >= 360)
                progressingRotateDegree -= 360;
            invalidate();
            if (progressing) startProgressRunnable();
        }
    }
}
