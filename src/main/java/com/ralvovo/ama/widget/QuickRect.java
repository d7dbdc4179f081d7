package com.ralvovo.ama.widget;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Integer counterpart of QuickRectF: one reusable Rect for rounding and placing. You can only use
 * this in a single thread.
 */
class QuickRect {
	public Rect rect;

	public QuickRect() {
		rect = new Rect();
	}

	/**
	 * Rounds each edge of rectf to the nearest integer, for example 1.5 becomes 2.
	 */
	public Rect round(RectF rectf) {
		rectf.round(rect);
		return rect;
	}

	/**
	 * A square of side 2 * radius centred on (centerX, centerY).
	 */
	public Rect setRectangle(float centerX, float centerY, float radius) {
		rect.set(Math.round(centerX - radius), Math.round(centerY - radius),
				Math.round(centerX + radius), Math.round(centerY + radius));
		return rect;
	}

	/**
	 * A new Rect with the current edges; later changes to rect do not affect it.
	 */
	public Rect copy() {
		return new Rect(rect);
	}
}
