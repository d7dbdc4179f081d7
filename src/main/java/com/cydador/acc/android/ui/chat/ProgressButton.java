/*
 * Draws a circular progress ring. The constructor sets up two stroke paints, and setProgress
 * stores the fraction and requests a redraw. onDraw fits the largest square inside the padding,
 * centres it, and draws the faint track and then the progress arc on the same bounds. The bounds
 * RectF is reused on every draw, so drawing creates no new objects.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress indicator shown over chat media while it loads or uploads: a faint ring with an
 * arc drawn clockwise from the top for the progress, given as a fraction from 0 to 1.
 */
public class ProgressButton extends View {

	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	/**
	 * Kept within 0..1 by setProgress; it starts at 0, so no arc is drawn until a value is set.
	 */
	private float progress;

	public ProgressButton(Context context) {
		this(context, null);
	}

	public ProgressButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Converts 3dp to pixels; for example, at density 3 the stroke is 9px wide.
		float strokeWidth = 3 * getResources().getDisplayMetrics().density;
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(strokeWidth);
		ringPaint.setColor(0x66FFFFFF);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setColor(Color.WHITE);
	}

	/**
	 * Values outside 0..1 (and NaN) are clamped.
	 */
	public void setProgress(float progress) {
		// Comparing with !(progress > 0) lets NaN, which fails every comparison, fall into this
		// branch along with zero and negative values.
		if (!(progress > 0)) {
			progress = 0;
		} else if (progress > 1) {
			progress = 1;
		}
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Half the stroke width is inset from each edge because the stroke is centred on the
		// oval's outline and would otherwise be clipped.
		float inset = ringPaint.getStrokeWidth() / 2;
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
		if (size <= 0) {
			return;
		}
		// Centres the square in the space inside the padding; for example, a width of 100 with no
		// padding and a size of 60 gives a left edge of 20.
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
		bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
		canvas.drawOval(bounds, ringPaint);
		// The sweep is 360 times the fraction; for example, progress 0.25 sweeps 90 degrees and
		// ends at three o'clock.
		canvas.drawArc(bounds, -90, 360 * progress, false, progressPaint);
	}
}
