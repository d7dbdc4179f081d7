/*
 * Describes a list item that can be marked fixed, through a getter and a setter.
 */
package com.cydador.bdd.android.ui;

public interface FixableUserItem{
	boolean isFixedItem();
	void setFixedItem(boolean isFixedItem);
}
