/*
 * Presents a BuddyReq and a status text as a list entry. RequestSent maps to BUDDY_OUTGOING_REQ
 * and InvitedMe to BUDDY_INCOMING_REQ; any other status fails construction. Because isNewBuddy is
 * false, requests sort after new buddies and by name among the rest.
 */
package com.cydador.bdd.android.ui.social;

import com.cydador.bdd.android.data.DispBuddyReqData;
import com.cydador.bdd.android.data.cache.BuddyReq;
import com.cydador.bdd.android.data.cache.BuddyStatus;

import java.io.Serializable;

public class SocialBuddyReq extends SocialBuddyInfo implements Serializable {
	private BuddyReq buddyReq;
	private String statusText;
	private Type listItemType;
	
	public SocialBuddyReq(BuddyReq buddyReq, String statusText) {
		super();
		this.buddyReq = buddyReq;
		this.statusText = statusText;
		
		switch(buddyReq.status) {
		case RequestSent:
			listItemType = Type.BUDDY_OUTGOING_REQ;
			break;
		case InvitedMe:
			listItemType = Type.BUDDY_INCOMING_REQ;
			break;
		default:
			// Reached for any status other than the two above. A null status throws
			// NullPointerException at the switch instead.
			throw new AssertionError();
						
		}
	}

	@Override
	public Type getItemType() {
		return listItemType;
	}
	
	@Override
	public String getDisplayName() {
		return buddyReq.displayName;
	}

	public String getDid() {
		return buddyReq.did;
	}

	public String getUid() {
		return buddyReq.anotherUserUid;
	}

	public long getUserOid() {
		return buddyReq.getAnotherUserOid();
	}

	public BuddyStatus getStatus() {
		return buddyReq.status;
	}

	public String getStatusText() {
		return statusText;
	}
	
	@Override
	public boolean isNewBuddy() {
		return false;
	}

	/**
	 * Hands back the wrapped request itself, not a copy.
	 */
	public DispBuddyReqData getDispBuddyReqData() {
		return buddyReq;
	}
}
