/*
 * Serializable argument holder pairing an invite link string with an InviteLinkActionEnum value;
 * toString prints both in declaration order, separated by a comma.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyCodeReqTrackActionArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyCodeReqTrackActionArgData.class);
/**
 * Has no initializer, so it stays null until a caller assigns an array.
 */
public Integer[] batchKeyItems;

	
	/**
	BelvaLia invite link
	 */
	public String inviteLink = null;

	
	/**
	Invite link action
	 */
	public InviteLinkActionEnum action = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("inviteLink=").append(inviteLink);
                                builder.append(",");
                                // A null action prints as the text null, as StringBuilder does for
                                // any null reference.
                                builder.append("action=").append(action);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
