package com.ralvovo.ama.util;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter for swipeable rows. Subclasses decide, per position, whether each direction is allowed
 * and what it does, and give the slide offset for each direction.
 */
public abstract class SwipeListAdapter<T> extends ArrayAdapter<T> {

	public SwipeListAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
	}
	
	public SwipeListAdapter(Context context, int textViewResourceId, List<T> objects) {
		super(context, textViewResourceId, objects);
	}

	/**
	 * Test whether the given position of items can be swiped to right 
	 * @param position
	 * @return boolean
	 */
	public abstract boolean canSwipeable(int position);
	
	/**
	 * 
	 * @param v
	 * @return positive value means to slide right, negative value means to slide left. 
	 */
	public abstract float getRightOffset(View v);

	/**
	 * 
	 * @param v
	 * @return positive value means to slide right, negative value means to slide left. 
	 */
	public abstract float getLeftOffset(View v);

	/**
	 * Action to be done when the given positions of items is swiped to right
	 * @param position
	 */
	public abstract void swipeRight(int position);

	/**
	 * Test whether the given position of items can be swiped to left 
	 * @param position
	 * @return boolean
	 */
	public abstract boolean canSwipeLeft(int position);
	
	/**
	 * Action to be done when the given positions of items is swiped to left
	 * @param position
	 */
	public abstract void swipeLeft(int position);
	
}
