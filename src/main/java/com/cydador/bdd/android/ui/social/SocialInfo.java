/*
 * Base for social list entries. Filtering matches on the display name. The natural order puts
 * domain groups first and then sorts by display name with AlphabeticalComparator.
 */
package com.cydador.bdd.android.ui.social;

import com.google.common.collect.ComparisonChain;
import com.ralvovo.ama.util.AlphabeticalComparator;
import com.ralvovo.ama.util.StringFilter;

public abstract class SocialInfo implements StringFilter.Filterable, Comparable<SocialInfo>, SocialListItem {
	public abstract String getDisplayName();

	/**
	 * Only a SocialGroup can report true; every other entry counts as not a domain group.
	 */
	private boolean _isDomainGroup() {
		if (this instanceof SocialGroup) {
			return ((SocialGroup) this).isDomainGroup();
		}

		return false;
	}

	@Override
	public String getFilterableString() {
		return getDisplayName();
	}

	@Override
	public int compareTo(SocialInfo another) {
		// Example: a domain group "Zeta" sorts before a plain group "Alpha". Two plain groups
		// compare by name alone.
		return ComparisonChain.start()
				.compareTrueFirst(this._isDomainGroup(), another._isDomainGroup())
				.compare(this.getDisplayName(), another.getDisplayName(), AlphabeticalComparator.getInstance())
				.result();
	}

}
