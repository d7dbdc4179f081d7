/*
 * Exposes a left and a right swipe offset as floats.
 */
package com.ralvovo.ama.util;

public interface ISwipeOffset {
	public float getSwipeLeftOffset();
	public float getSwipeRightOffset();
}
