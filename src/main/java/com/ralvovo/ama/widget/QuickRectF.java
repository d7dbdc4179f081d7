/*
 * Wraps one reusable RectF that can be set, mapped in place through a Matrix and rounded into a
 * new integer Rect; set and applyMatrix return that same shared instance, not a copy.
 */
package com.ralvovo.ama.widget;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * You can only use this in a single thread.
 */
class QuickRectF {
	public RectF rectf;

	public QuickRectF() {
		rectf = new RectF();
	}

	public QuickRectF(Rect rect) {
		rectf = new RectF(rect);
	}

	public RectF set(float left, float top, float right, float bottom) {
		rectf.set(left, top, right, bottom);
		return rectf;
	}

	public RectF applyMatrix(Matrix m) {
		m.mapRect(rectf);
		return rectf;
	}

	/**
	 * Each edge rounds half up, e.g. 2.5 becomes 3 and -2.5 becomes -2.
	 */
	public Rect getRoundCopy() {
		Rect rect = new Rect();
		rect.set((int) Math.round(rectf.left), (int) Math.round(rectf.top),
				(int) Math.round(rectf.right),
				(int) Math.round(rectf.bottom));

		return rect;
	}
}
