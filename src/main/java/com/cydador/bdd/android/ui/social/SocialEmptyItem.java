/*
 * List entry that stands in for an empty page and carries the string resource of its message. The
 * id is set either directly or from the tab type.
 */
package com.cydador.bdd.android.ui.social;

import com.belvalia.bdd.R;

public class SocialEmptyItem implements SocialListItem {
	private int stringResId;
	
	public void setEmptyResId(int stringResId) {
		this.stringResId = stringResId;
	}

	public void setResIdByTabType(TenantTypeTabEnum tabType) {
		// The four tab types shown each set their own message. Any other value leaves the id as it
		// was, which is 0 if nothing was set. A null tabType throws NullPointerException.
		switch(tabType) {
		case RECENT:
			stringResId = R.string.bdd_857m_1_empPageContent_recents;
			break;
		case BUDDY:
			stringResId = R.string.bdd_731m_1_empPageContent_buddies;
			break;
		case STARRED:
			stringResId = R.string.bdd_731m_1_empPageContent_starred;
			break;
		case GROUP:
			stringResId = R.string.bdd_731m_1_empPageContent_groups;
			break;
		}
		
	}

	public int getStringResId() {
		return stringResId;
	}

	@Override
	public Type getItemType() {
		return Type.EMPTY_VIEW;
	}
}
