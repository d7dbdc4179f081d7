/*
 * A Searchable entry that also carries a read-write selected flag.
 */
package com.cydador.bdd.android.ui;

import com.ralvovo.ama.data.Searchable;

public interface SelectOptionItem extends Searchable {

	public boolean isSelected();

	public void setSelected(boolean isSelected);
}
