package com.cydador.bdd.android.ui.social;

/**
 * List header for a group of rows; the key tells groups apart, while id only fills in a row id for
 * the list view.
 */
public class Separator implements SocialListItem {
	public int id;		// temp fake id for listView row id
	
	public String key; // an unique string to identify this group
	public int count;
	public boolean useIcon = false;
	public int iconResID = 0;
	public boolean expanded = true;

	@Override
	public Type getItemType() {
		return Type.SEPARATOR;
	}
}
