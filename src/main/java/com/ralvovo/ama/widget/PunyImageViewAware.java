/*
 * Supplies 80 as both the fallback width and the fallback height that BaseImageViewAware uses when
 * the wrapped ImageView reports that dimension as zero or less.
 */
package com.ralvovo.ama.widget;

import android.widget.ImageView;

public class PunyImageViewAware extends BaseImageViewAware {

	public PunyImageViewAware(ImageView imageView, boolean checkActualViewSize) {
		super(imageView, checkActualViewSize);
	}

	public PunyImageViewAware(ImageView imageView) {
		super(imageView);
	}

	@Override
	protected int getDefaultWidth() {
		return 80;
	}

	@Override
	protected int getDefaultHeight() {
		return 80;
	}

}
