/*
 * Serializable argument holder naming an inviter and an invitee by Integer user OID; toString
 * prints both, inviter first.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyReqGetProcessingReqByArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyReqGetProcessingReqByArgData.class);
public Integer[] batchKeyItems;

	
	
	/**
	Designate the inviter

@sample 82718
	 */
	public Integer inviterUserOid = null;

	
	
	/**
	Designate the invitee

@sample 345
	 */
	public Integer inviteeUserOid = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // Any exception is logged as a warning and the partial text is returned.
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                // Either OID may be null; nothing here checks that both are set or
                                // that they differ.
                                builder.append("inviterUserOid=").append(inviterUserOid);
                                builder.append(",");
                                // With the sample values set, the output ends in
                                // [inviterUserOid=82718,inviteeUserOid=345].
                                builder.append("inviteeUserOid=").append(inviteeUserOid);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
