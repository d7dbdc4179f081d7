/*
 * Serializable argument holder carrying one nullable Integer user OID; toString prints it as
 * userOid=value, or userOid=null when unset.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyReqListUids4SentRecReqByUserOidArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyReqListUids4SentRecReqByUserOidArgData.class);
public Integer[] batchKeyItems;

	
	/**
	 * Boxed Integer, so null means not set and unboxing it would throw NullPointerException.
	 */
	public Integer userOid = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // A failure while appending is logged, not rethrown, and the partial text is returned.
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("userOid=").append(userOid);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
