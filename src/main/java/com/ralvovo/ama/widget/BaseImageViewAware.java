/*
 * Reports an ImageView's size to Universal Image Loader, replacing any width or height that the
 * parent ImageViewAware gives as zero or less with a default chosen by the subclass.
 */
package com.ralvovo.ama.widget;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public abstract class BaseImageViewAware extends ImageViewAware{
	public BaseImageViewAware(ImageView imageView, boolean checkActualViewSize) {
		super(imageView, checkActualViewSize);
	}

	public BaseImageViewAware(ImageView imageView) {
		super(imageView);
	}

	@Override
	public int getHeight() {
		// A view that reports a height of 0 falls back to getDefaultHeight, and the width is
		// handled the same way.
		int height = super.getHeight();
		if (height <= 0) height = getDefaultHeight();
		return height;
	}

	@Override
	public int getWidth() {
		int width = super.getWidth();
		if (width <= 0) width = getDefaultWidth();
		return width;
	}

	protected abstract int getDefaultWidth();
	protected abstract int getDefaultHeight();
}
