/*
 * Serializable argument holder with a Date limit and an Integer key array, whose toString renders
 * only the date, after the fully qualified class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyCodeReqProcessExpiredArgData implements Serializable {
private static final long serialVersionUID = 1L;
/**
 * Static, so it is shared by all instances and not written during serialization.
 */
private static final Logger logger
	= LoggerFactory.getLogger(BuddyCodeReqProcessExpiredArgData.class);
public Integer[] batchKeyItems;

	
	
	/**
	The maximum process date to be processed.
	 */
	public Date processDate = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // If appending throws, the warning is logged and the partial text, without the closing
	    // bracket, is returned instead of the exception.
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("processDate=").append(processDate);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
