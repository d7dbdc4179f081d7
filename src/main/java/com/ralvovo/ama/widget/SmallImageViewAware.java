/*
 * Supplies 320 as both the fallback width and the fallback height that BaseImageViewAware uses
 * when the wrapped ImageView reports that dimension as zero or less.
 */
package com.ralvovo.ama.widget;

import android.widget.ImageView;

public class SmallImageViewAware extends BaseImageViewAware {

	public SmallImageViewAware(ImageView imageView, boolean checkActualViewSize) {
		super(imageView, checkActualViewSize);
	}

	public SmallImageViewAware(ImageView imageView) {
		super(imageView);
	}

	@Override
	protected int getDefaultWidth() {
		return 320;
	}

	@Override
	protected int getDefaultHeight() {
		return 320;
	}

}
