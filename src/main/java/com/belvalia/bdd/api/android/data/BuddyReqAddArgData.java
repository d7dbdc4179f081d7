/*
 * Serializable argument holder with one buddy UID string; toString prints buddyUid=value, showing
 * null when unset.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyReqAddArgData implements Serializable {
private static final long serialVersionUID = 1L;
/**
 * Static, so it is shared across instances and left out of serialized state.
 */
private static final Logger logger
	= LoggerFactory.getLogger(BuddyReqAddArgData.class);
public Integer[] batchKeyItems;

	
	/**
	UID for buddy of concern
	 */
	public String buddyUid = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // The catch logs a warning and returns the partial text, so toString does not propagate
	    // the exception.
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
