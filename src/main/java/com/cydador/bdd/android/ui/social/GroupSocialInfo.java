/*
 * Sort and filter rules for group entries of a social list: entries are filtered by display name
 * and ordered among groups by flags, then by name.
 */
package com.cydador.bdd.android.ui.social;

import com.google.common.collect.ComparisonChain;
import com.ralvovo.ama.util.AlphabeticalComparator;

public abstract class GroupSocialInfo extends SocialInfo {

	@Override
	abstract public String getDisplayName();
	abstract public boolean isNewGroup();
	abstract public boolean isDomainGroup();

	@Override
	public String getFilterableString() {
		return getDisplayName();
	}
	
	@Override
	public int compareTo(SocialInfo another) {
		if (another instanceof GroupSocialInfo) {
			GroupSocialInfo anotherItem = (GroupSocialInfo)another;
			// New groups come first, then domain groups, then display names in alphabetical order,
			// so a new "Zoo" comes before an old "Art". Comparisons with non-group entries use
			// SocialInfo's order.
			return ComparisonChain.start().compareTrueFirst(isNewGroup(), anotherItem.isNewGroup())
					.compareTrueFirst(isDomainGroup(), anotherItem.isDomainGroup())
					.compare(getDisplayName(), another.getDisplayName(), AlphabeticalComparator.getInstance()).result();
		} else {
			return super.compareTo(another);
		}
	}
}
