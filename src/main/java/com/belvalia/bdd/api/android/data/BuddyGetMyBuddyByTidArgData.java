/*
 * Serializable argument holder with a single tid string, printed by toString as tid=value, or
 * tid=null when the field was never set.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyGetMyBuddyByTidArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyGetMyBuddyByTidArgData.class);
public Integer[] batchKeyItems;

	
	/**
	Buddy Tid
	 */
	public String tid = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // On an exception the warning is logged and the partial string, without its closing
	    // bracket, is returned.
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("tid=").append(tid);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
