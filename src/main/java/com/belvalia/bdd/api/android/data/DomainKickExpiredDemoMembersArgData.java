/*
 * Holds the arguments of a DomainMan kickExpiredDemoMembers call in public nullable fields set by
 * the caller, and Serializable lets the object travel as is.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *	Protocol arguments for calling DomainMan kickExpiredDemoMembers
 *	Argument: IDL source of the service call
 * 
 */
public class DomainKickExpiredDemoMembersArgData implements Serializable {
	private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(DomainKickExpiredDemoMembersArgData.class);	public String did = null;
	public Integer userOid = null;
	public String[] batchKeyItems;
	
	/**
	 * Produces ClassName@hexIdentityHash[did=...,userOid=...] where unset fields print as null and
	 * batchKeyItems is not shown; a failure is logged as a warning and the partial text is still
	 * returned.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append('[');
			sb.append("did=");
			sb.append(this.did);
			sb.append(',');
			sb.append("userOid=");
			sb.append(this.userOid);
			sb.append(']');
    	} catch (Exception e) {
    		logger.warn("toString() failed", e);
    	}
    	return sb.toString();
	}
	
}
