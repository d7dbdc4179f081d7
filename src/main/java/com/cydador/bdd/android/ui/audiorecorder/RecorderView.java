/*
 * Draws a circular record button and reports a press-and-hold gesture to a callback. onTouchEvent
 * steps through down, move, and up or cancel, keeping recording and within as shared state that
 * onDraw reads to choose the button color. setMax and setProgress feed the ring drawn around the
 * button. A down counts only inside the circle, but moves and the final release are judged against
 * the whole view rectangle. While no callback is set, every callback call is skipped.
 */
package com.cydador.bdd.android.ui.audiorecorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belvalia.bdd.R;

/**
 * Round press-and-hold record button with a ring that fills as the recording time runs out.
 * Dragging the finger off the button arms a cancel; releasing outside reports an unsuccessful
 * release.
 */
public class RecorderView extends View {

    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    private OnRecorderViewCallback callback;
    /**
     * max starts at 1 and setMax keeps it positive, so the sweep division in onDraw never divides
     * by zero.
     */
    private long max = 1;
    private long progress;
    /**
     * True between a down on the button and the matching up or cancel.
     */
    private boolean recording;
    /**
     * Whether the last reported position was inside the view rectangle; it is reset to true on
     * each accepted down.
     */
    private boolean within;

    public RecorderView(Context context) {
        super(context);
        init();
    }

    public RecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both strokes are 4 dp wide, e.g. 12 pixels at density 3.
        float density = getResources().getDisplayMetrics().density;
        buttonPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(getResources().getColor(R.color.common_white_color));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setColor(getResources().getColor(R.color.gray_cc));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        // Round caps give the progress arc rounded ends, while the track keeps the default cap.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.AudioMessage_textColorPressed));
    }

    public void setCallback(OnRecorderViewCallback callback) {
        this.callback = callback;
    }

    /**
     * The full length of the ring, in the same unit as setProgress (milliseconds).
     */
    public void setMax(long max) {
        // A non-positive max falls back to 1, e.g. setMax(0) makes any positive progress draw a
        // full ring.
        this.max = max > 0 ? max : 1;
        invalidate();
    }

    public void setProgress(long progress) {
        // Values outside 0..max, e.g. the early negative ticks of the padded timer, are clamped.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch in a corner outside the circle returns false, so this view does not
                // receive the rest of that gesture.
                if (!isInsideButton(event.getX(), event.getY())) {
                    return false;
                }
                recording = true;
                within = true;
                setPressed(true);
                // Keep a scrolling parent from taking the gesture while the finger is held.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (callback != null) {
                    callback.onPressed();
                }
                invalidate();
                // Returning true claims the gesture, so the following move and up events are
                // delivered to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    boolean nowWithin = isInsideView(event.getX(), event.getY());
                    // Reported only when the finger crosses the edge, not on every move.
                    if (nowWithin != within) {
                        within = nowWithin;
                        if (callback != null) {
                            callback.onCrossedBoundary(within);
                        }
                        invalidate();
                    }
                }
                // Without an accepted down, moves are left unconsumed.
                return recording;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    recording = false;
                    setPressed(false);
                    // Success needs both an up and a point inside the view, e.g. lifting at x = -5
                    // reports false.
                    boolean isSuccess = event.getActionMasked() == MotionEvent.ACTION_UP
                            && isInsideView(event.getX(), event.getY());
                    if (callback != null) {
                        callback.onRelease(isSuccess);
                    }
                    invalidate();
                    return true;
                }
                // An up or cancel without an accepted down is not consumed.
                return false;
        }
        // Other actions, such as a second finger going down, fall through to the default View
        // handling.
        return super.onTouchEvent(event);
    }

    private boolean isInsideView(float x, float y) {
        // The bounds are inclusive and ignore padding, unlike the circular test used on down.
        return x >= 0 && y >= 0 && x <= getWidth() && y <= getHeight();
    }

    private boolean isInsideButton(float x, float y) {
        // The circle is centered in the view with a radius of half the smaller padded side, e.g. a
        // 200×160 view with 10 px padding on every side gives radius 70.
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float radius = getOuterRadius();
        return dx * dx + dy * dy <= radius * radius;
    }

    private float getOuterRadius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Insetting by half the stroke keeps the ring's outer edge on the outer radius, e.g.
        // radius 70 with a 12 px stroke gives a ring radius of 64.
        float ringInset = trackPaint.getStrokeWidth() / 2f;
        float ringRadius = getOuterRadius() - ringInset;
        // A view too small for the ring draws nothing, not even the button.
        if (ringRadius <= 0) {
            return;
        }
        ringBounds.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
        canvas.drawArc(ringBounds, 0, 360, false, trackPaint);
        if (progress > 0) {
            // Starts at twelve o'clock and runs clockwise.
            canvas.drawArc(ringBounds, -90, 360f * progress / max, false, progressPaint);
        }

        int buttonColor;
        // Idle, held inside and held outside each get their own button color, which tells the user
        // whether releasing now would succeed.
        if (!recording) {
            buttonColor = R.color.AudioMessage_textColor;
        } else if (within) {
            buttonColor = R.color.AudioMessage_textColorPressed;
        } else {
            buttonColor = R.color.gray_cc;
        }
        buttonPaint.setColor(getResources().getColor(buttonColor));
        // Leaves a gap of two stroke widths inside the ring, e.g. ring radius 64 and a 12 px
        // stroke give button radius 40 and a white dot of radius 10.
        float buttonRadius = ringRadius - trackPaint.getStrokeWidth() * 2;
        canvas.drawCircle(cx, cy, buttonRadius, buttonPaint);
        canvas.drawCircle(cx, cy, buttonRadius / 4, dotPaint);
    }

    public interface OnRecorderViewCallback {
        /**
         * Called once for each accepted down, before any move is reported.
         */
        void onPressed();

        /**
         * isSuccess is false when the finger was lifted outside the button or the gesture was
         * cancelled.
         */
        void onRelease(boolean isSuccess);

        /**
         * Called each time the held finger leaves or re-enters the view rectangle, with the new
         * state.
         */
        void onCrossedBoundary(boolean isWithin);
    }
}
