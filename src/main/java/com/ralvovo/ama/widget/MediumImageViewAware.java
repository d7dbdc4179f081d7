/*
 * Supplies 640 as both the fallback width and the fallback height that BaseImageViewAware uses
 * when the wrapped ImageView reports that dimension as zero or less.
 */
package com.ralvovo.ama.widget;

import android.widget.ImageView;

public class MediumImageViewAware extends BaseImageViewAware {

	public MediumImageViewAware(ImageView imageView,
			boolean checkActualViewSize) {
		super(imageView, checkActualViewSize);
	}

	public MediumImageViewAware(ImageView imageView) {
		super(imageView);
	}

	@Override
	protected int getDefaultWidth() {
		return 640;
	}

	@Override
	protected int getDefaultHeight() {
		return 640;
	}

}
