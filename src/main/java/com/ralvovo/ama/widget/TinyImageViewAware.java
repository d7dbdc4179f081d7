/*
 * Supplies 160 as both the fallback width and the fallback height that BaseImageViewAware uses
 * when the wrapped ImageView reports that dimension as zero or less.
 */
package com.ralvovo.ama.widget;

import android.widget.ImageView;

public class TinyImageViewAware extends BaseImageViewAware {

	public TinyImageViewAware(ImageView imageView, boolean checkActualViewSize) {
		super(imageView, checkActualViewSize);
	}

	public TinyImageViewAware(ImageView imageView) {
		super(imageView);
	}

	@Override
	protected int getDefaultWidth() {
		return 160;
	}

	@Override
	protected int getDefaultHeight() {
		return 160;
	}

}
