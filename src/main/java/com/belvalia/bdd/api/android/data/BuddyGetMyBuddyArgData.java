/*
 * Serializable argument holder carrying one buddy UID; its toString yields the fully qualified
 * class name, the identity hash in hex and buddyUid in brackets.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyGetMyBuddyArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyGetMyBuddyArgData.class);
public Integer[] batchKeyItems;

	
	/**
	UID for buddy of concern
	 */
	public String buddyUid = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // Exceptions are logged at warn level and swallowed, leaving the text built so far as the
	    // result.
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("buddyUid=").append(buddyUid);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
