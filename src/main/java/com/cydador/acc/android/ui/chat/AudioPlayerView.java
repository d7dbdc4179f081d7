package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Audio message bar driven by AudioMessagePlayer: a button (play, stop, or a spinning arc while
 * buffering) on the left, the played part of the bar filled in, and a time text on the right.
 * The four corner radii are set in dp by the chat bubble that holds it.
 */
public class AudioPlayerView extends View {

	public enum ButtonState {
		Play,
		Progress,
		Stop
	}

	private static final int COLOR_PROGRESS = Color.parseColor("#3318A5D2");
	private static final int COLOR_BUTTON = Color.parseColor("#18A5D2");
	private static final int COLOR_TEXT = Color.parseColor("#18A5D2");

	private final float density;
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clipPath = new Path();
	private final Path iconPath = new Path();
	private final RectF rect = new RectF();
	private final float[] radii = new float[8];

	private String displayText = "";
	private ButtonState buttonState = ButtonState.Play;
	private float progress;
	private float spinnerDegree;

	public AudioPlayerView(Context context) {
		this(context, null);
	}

	public AudioPlayerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		density = getResources().getDisplayMetrics().density;
		progressPaint.setColor(COLOR_PROGRESS);
		buttonPaint.setColor(COLOR_BUTTON);
		buttonPaint.setStrokeWidth(2 * density);
		buttonPaint.setStrokeCap(Paint.Cap.ROUND);
		textPaint.setColor(COLOR_TEXT);
		textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void updateDisplayText(String text) {
		displayText = text == null ? "" : text;
		invalidate();
	}

	public void updateButtonState(ButtonState state) {
		buttonState = state;
		invalidate();
	}

	/**
	 * Progress is the played fraction, 0 to 1; other values are clamped.
	 */
	public void updateProgress(float progress) {
		this.progress = progress > 0 ? Math.min(progress, 1f) : 0f;
		invalidate();
	}

	/**
	 * Radii in dp, clockwise from the top-left corner.
	 */
	public void updateRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
		int[] dps = {topLeft, topRight, bottomRight, bottomLeft};
		for (int i = 0; i < dps.length; i++) {
			radii[i * 2] = dps[i] * density;
			radii[i * 2 + 1] = dps[i] * density;
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (width <= 0 || height <= 0) {
			return;
		}

		// The played part is clipped to the rounded outline of the bubble.
		canvas.save();
		clipPath.reset();
		rect.set(0, 0, width, height);
		clipPath.addRoundRect(rect, radii, Path.Direction.CW);
		canvas.clipPath(clipPath);
		canvas.drawRect(0, 0, width * progress, height, progressPaint);
		canvas.restore();

		float margin = 10 * density;
		float size = Math.min(height - 2 * margin, 24 * density);
		float left = margin;
		float top = (height - size) / 2;
		switch (buttonState) {
			case Play:
				buttonPaint.setStyle(Paint.Style.FILL);
				iconPath.reset();
				iconPath.moveTo(left + size * 0.2f, top);
				iconPath.lineTo(left + size, top + size / 2);
				iconPath.lineTo(left + size * 0.2f, top + size);
				iconPath.close();
				canvas.drawPath(iconPath, buttonPaint);
				break;
			case Stop:
				buttonPaint.setStyle(Paint.Style.FILL);
				canvas.drawRect(left + size * 0.15f, top + size * 0.15f, left + size * 0.85f, top + size * 0.85f, buttonPaint);
				break;
			case Progress:
				// Spins while buffering, redrawn until the state changes.
				buttonPaint.setStyle(Paint.Style.STROKE);
				rect.set(left, top, left + size, top + size);
				canvas.drawArc(rect, spinnerDegree, 270, false, buttonPaint);
				spinnerDegree = (spinnerDegree + 10) % 360;
				postInvalidateDelayed(30);
				break;
		}

		float textWidth = textPaint.measureText(displayText);
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		float baseline = height / 2f - (metrics.ascent + metrics.descent) / 2;
		canvas.drawText(displayText, width - margin - textWidth, baseline, textPaint);
	}
}
