/*
 * Serializable argument holder with a nullable Integer userOid and a nullable tid string; toString
 * renders them as userOid=...,tid=... inside brackets.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class  BuddyFindBuddyArgData implements Serializable {
private static final long serialVersionUID = 1L;
private static final Logger logger
	= LoggerFactory.getLogger(BuddyFindBuddyArgData.class);
/**
 * Left out of the toString output below.
 */
public Integer[] batchKeyItems;

	
	/**
	User OID
	 */
	public Integer userOid = null;

	
	/**
	Tenant ID
	 */
	public String tid = null;

	
	
	@Override
	public String toString() {
	    StringBuilder builder = new StringBuilder();
	    try {
	        // Uses the fully qualified class name plus the identity hash in hex, so two holders
	        // with equal fields still print differently.
	        builder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
	        builder.append("[");
                                builder.append("userOid=").append(userOid);
                                builder.append(",");
                                builder.append("tid=").append(tid);
	
	builder.append("]");
	    }catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
	    return builder.toString();
	}
}
