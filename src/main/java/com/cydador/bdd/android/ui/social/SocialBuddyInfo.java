/*
 * Common base for buddies and buddy requests that adds their shared getters and their own
 * ordering. Against another buddy entry it sorts new buddies first and then by display name.
 * Against any other entry it falls back to SocialInfo's order.
 */
package com.cydador.bdd.android.ui.social;

import com.cydador.bdd.android.data.cache.BuddyStatus;
import com.google.common.collect.ComparisonChain;
import com.ralvovo.ama.util.AlphabeticalComparator;

public abstract class SocialBuddyInfo extends SocialInfo {
	public abstract BuddyStatus getStatus();
	public abstract boolean isNewBuddy();
	public abstract String getUid();
	public abstract String getStatusText();

	@Override
	public int compareTo(SocialInfo another) {
		if (another instanceof SocialBuddyInfo) {
			SocialBuddyInfo a = (SocialBuddyInfo) another;

			// Example: a new buddy "Zoe" sorts before an old buddy "Adam", and two old buddies
			// fall back to name order.
			return ComparisonChain.start()
					.compareTrueFirst(this.isNewBuddy(), a.isNewBuddy())
					.compare(this.getDisplayName(), another.getDisplayName(), AlphabeticalComparator.getInstance())
					.result();
		}

		return super.compareTo(another);
	}
}
