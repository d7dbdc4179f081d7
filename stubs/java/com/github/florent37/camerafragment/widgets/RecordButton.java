/*
 * Stand-in for camerafragment's RecordButton (com.github.florent37:camerafragment, not served
 * here): the shutter button, drawn as a white ring with a white disc for photos, a red disc when a
 * video can be started and a red square while one is recording.
 */
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RecordButton extends View {

    private static final int PHOTO = 0;
    private static final int VIDEO_READY = 1;
    private static final int VIDEO_RECORDING = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int state = PHOTO;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void displayPhotoState() {
        setState(PHOTO);
    }

    public void displayVideoRecordStateReady() {
        setState(VIDEO_READY);
    }

    public void displayVideoRecordStateInProgress() {
        setState(VIDEO_RECORDING);
    }

    private void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) {
            return;
        }
        float ring = radius * 0.12f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius - ring / 2f, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(isEnabled() ? 255 : 128);
        float inner = radius - ring * 2f;
        if (state == PHOTO) {
            paint.setColor(isEnabled() ? Color.WHITE : Color.LTGRAY);
            canvas.drawCircle(cx, cy, inner, paint);
        } else if (state == VIDEO_READY) {
            paint.setColor(Color.RED);
            canvas.drawCircle(cx, cy, inner, paint);
        } else {
            paint.setColor(Color.RED);
            float half = inner * 0.6f;
            rect.set(cx - half, cy - half, cx + half, cy + half);
            canvas.drawRoundRect(rect, half * 0.2f, half * 0.2f, paint);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }
}
