/*
 * Lets a grid check which positions may move, reorder items and read its column count.
 */
package com.cydador.acc.android.ui.dashboard.DragView;

public interface DynamicGridAdapterInterface {
	public boolean canReorder(int position);

	public void reorderItems(int originalPosition, int newPosition);

	public int getColumnCount();
}
