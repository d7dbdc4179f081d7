/*
 * Serializable argument holder with a list of Integer user OIDs; toString prints the list through
 * its own toString, for a standard list e.g. userOidList=[3, 7].
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyReqBatchAddByUserOidArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyReqBatchAddByUserOidArgData.class);
public Integer[] batchKeyItems;

	
	
	/**
	 * Null until assigned; toString then prints null, while an empty standard list prints [].
	 */
	public List<Integer> userOidList = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    try {
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("userOidList=").append(userOidList);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
