/*
 * Callback that receives the position of the selected tab item.
 */
package com.cydador.bdd.android.util;

public interface OnTabItemListener {
	public void onItemSelected(Integer position);
}
