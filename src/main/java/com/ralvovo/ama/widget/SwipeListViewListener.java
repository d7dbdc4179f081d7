package com.ralvovo.ama.widget;

/**
 * SwipeListView listener interface
 *
 */
public interface SwipeListViewListener {

	/**
	 * Called when open animation finishes
	 *
	 * @param position        Position of the item opened
	 * @param toRight         If open the item to the right
	 */
	void onOpened(int position, boolean toRight);

	/**
	 * Called when close animation finishes
	 *
	 * @param position        Position of the item closed
	 * @param fromRight       If close the item from the right
	 */
	void onClosed(int position, boolean fromRight);

	/**
	 * Called when the list changed
	 */
	void onListChanged();

	/**
	 * Called when user is moving the item
	 *
	 * @param position        Position of the item
	 * @param x               Current position of the X in the item
	 */
	void onMove(int position, float x);

	/**
	 * Called when start open item
	 *
	 * @param position        Position of the item
	 * @param action          Current action
	 * @param right           Right or Left
	 */
	void onStartOpen(int position, int action, boolean right);

	/**
	 * Called when start close item
	 *
	 * @param position        Position of the item
	 * @param right           Right or Left
	 */
	void onStartClose(int position, boolean right);

	/**
	 * Called when user clicks on a frontView
	 *
	 * @param position        Position of the item
	 */
	void onClickFrontView(int position);

	/**
	 * Called when user clicks on a backView
	 *
	 * @param position        Position of the item
	 */
	void onClickBackView(int position);

	/**
	 * Called when user dismisses items
	 *
	 * @param reverseSortedPositions All dismissed positions, in reverse sorted order
	 */
	void onDismiss(int[] reverseSortedPositions);

	/**
	 * Called when the user choice some item
	 *
	 * @param position        Position of the item
	 * @param selected        If item is selected or not
	 */
	void onChoiceChanged(int position, boolean selected);

	/**
	 * Called when the user starts a choice
	 */
	void onChoiceStarted();

	/**
	 * Called when the user finishes a choice
	 */
	void onChoiceEnded();

	/**
	 * Called when the user is in first item list
	 */
	void onFirstListItem();

	/**
	 * Called when the user is in last item list
	 */
	void onLastListItem();

	/**
	 * Called to determine the type of swipe
	 *
	 * @param position        Position of the item
	 */
	int onChangeSwipeMode(int position);

}
