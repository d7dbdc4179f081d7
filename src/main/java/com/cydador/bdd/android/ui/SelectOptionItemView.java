/*
 * A row view bound to one item by position, reporting check changes.
 */
package com.cydador.bdd.android.ui;

public interface SelectOptionItemView {

	public void update(int position, SelectOptionItem data);
	
	public void setListener(OnCheckedChangeListener listener);
}
