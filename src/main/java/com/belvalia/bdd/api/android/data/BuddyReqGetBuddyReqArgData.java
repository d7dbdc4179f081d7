/*
 * Serializable argument holder for one request code String; toString prints it as reqCode=value
 * inside brackets.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyReqGetBuddyReqArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyReqGetBuddyReqArgData.class);
public Integer[] batchKeyItems;

	
	
	/**
	Buddy request's reqCode

@sample 568FE1
	 */
	public String reqCode = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // Exceptions are logged at warn level and the partial text is returned.
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                // reqCode is held as a String, so codes mixing digits and letters
                                // print unchanged.
                                builder.append("reqCode=").append(reqCode);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
