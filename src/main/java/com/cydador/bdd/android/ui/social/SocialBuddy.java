/*
 * Presents a Buddy and a caller-supplied status text as a list entry. The entry type is fixed at
 * construction: only a buddy with status MyBuddy is accepted, so callers must filter other buddies
 * out before wrapping. Ordering follows SocialBuddyInfo, where isNewBuddy comes from the buddy.
 */
package com.cydador.bdd.android.ui.social;

import com.cydador.bdd.android.data.DispBuddyData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyStatus;

import java.io.Serializable;

public class SocialBuddy extends SocialBuddyInfo implements Serializable {
	private Buddy buddy;
	private String statusText;
	private Type listItemType;
	
	public SocialBuddy(Buddy buddy, String statusText) {
		super();
		this.buddy = buddy;
		this.statusText = statusText;
		
		switch(buddy.status) {
		case MyBuddy:
			listItemType = Type.MY_BUDDY;
			break;
		default:
			// Any other status fails construction with AssertionError. A null status throws
			// NullPointerException from the switch itself.
			throw new AssertionError();
						
		}
	}

	@Override
	public Type getItemType() {
		return listItemType;
	}
	
	@Override
	public String getDisplayName() {
		return buddy.displayName;
	}

	public String getDid() {
		return buddy.did;
	}

	public String getTid() {
		return buddy.tid;
	}
	
	public String getUid() {
		return buddy.buddyUserUid;
	}

	public long getUserOid() {
		return buddy.buddyUserOid;
	}

	public BuddyStatus getStatus() {
		return buddy.status;
	}

	public boolean isStarred() {
		return buddy.starred;
	}

	public String getStatusText() {
		return statusText;
	}

	@Override
	public boolean isNewBuddy() {
		return buddy.isNew();
	}

	/**
	 * Returns the wrapped Buddy itself, so changes made through the result reach this item.
	 */
	public DispBuddyData getDispBuddyData() {
		return buddy;
	}
}
