/*
 * Serializable argument holder combining three nullable strings, buddyUid, inviteLink and inDid;
 * toString prints all three in declaration order, comma separated.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyReqAddBuddyByLinkArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyReqAddBuddyByLinkArgData.class);
public Integer[] batchKeyItems;

	
	/**
	UID for buddy of concern
	 */
	public String buddyUid = null;

	
	/**
	Friend invite link
	 */
	public String inviteLink = null;

	
	/**
	DID who created the link
	 */
	public String inDid = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // A failure while appending is logged, and the text built so far is returned without the
	    // closing bracket.
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("buddyUid=").append(buddyUid);
                                builder.append(",");
                                builder.append("inviteLink=").append(inviteLink);
                                builder.append(",");
                                // With only the link unset, the bracketed part reads
                                // buddyUid=a,inviteLink=null,inDid=b.
                                builder.append("inDid=").append(inDid);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
