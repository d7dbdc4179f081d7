/*
 * A touch listener that consumes every touch event while blocking is true and lets events through
 * when it is false; setBlock changes this at runtime.
 */
package com.ralvovo.ama.widget.util;

import android.view.MotionEvent;
import android.view.View;

public class ViewInterceptor implements View.OnTouchListener {

	private boolean blocking = false;

	public ViewInterceptor(boolean block) {
		setBlock(block);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return blocking;
	}

	public void setBlock(boolean block) {
		this.blocking = block;
	}
}
