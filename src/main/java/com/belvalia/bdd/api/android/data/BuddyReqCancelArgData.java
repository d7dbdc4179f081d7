/*
 * Serializable argument holder with a single nullable Boolean flag, forced, which toString prints
 * as forced=true, forced=false or forced=null.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyReqCancelArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyReqCancelArgData.class);
public Integer[] batchKeyItems;

	
	/**
	To cancel an ongoing request, this has to be true.

@sample true
	 */
	public Boolean forced = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                // forced is a boxed Boolean, so it has three states; null stays
                                // distinct from false, and unboxing a null value would throw
                                // NullPointerException.
                                builder.append("forced=").append(forced);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
