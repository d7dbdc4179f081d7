/*
 * Serializable argument holder for one user UID string; toString prints it after the fully
 * qualified class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyReloadBuddyListCacheArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyReloadBuddyListCacheArgData.class);
public Integer[] batchKeyItems;

	
	/**
	UID for user of concern
	 */
	public String userUid = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // Wrapped in try so a failure while appending is logged at warn level and the partial text
	    // is returned instead of the exception.
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("userUid=").append(userUid);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
