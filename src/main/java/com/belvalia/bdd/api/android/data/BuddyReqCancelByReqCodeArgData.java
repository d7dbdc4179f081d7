/*
 * Serializable argument holder carrying one request code String; toString renders it as
 * reqCode=value after the fully qualified class name and identity hash.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyReqCancelByReqCodeArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyReqCancelByReqCodeArgData.class);
/**
 * No initializer, so null by default.
 */
public Integer[] batchKeyItems;

	
	
	/**
	Req Code

@sample 52192
	 */
	public String reqCode = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    // Exceptions while building are logged at warn level and the partial text is returned.
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("reqCode=").append(reqCode);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
