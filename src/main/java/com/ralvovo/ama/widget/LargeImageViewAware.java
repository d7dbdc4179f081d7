/*
 * Supplies 1280 as both the fallback width and the fallback height that BaseImageViewAware uses
 * when the wrapped ImageView reports that dimension as zero or less.
 */
package com.ralvovo.ama.widget;

import android.widget.ImageView;

public class LargeImageViewAware extends BaseImageViewAware {

	public LargeImageViewAware(ImageView imageView, boolean checkActualViewSize) {
		super(imageView, checkActualViewSize);
	}

	public LargeImageViewAware(ImageView imageView) {
		super(imageView);
	}

	@Override
	protected int getDefaultWidth() {
		return 1280;
	}

	@Override
	protected int getDefaultHeight() {
		return 1280;
	}
}
