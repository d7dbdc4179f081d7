/*
 * Holds the single endDate argument of a DomainMan listPlanExpired call, plus batchKeyItems, in
 * public fields the caller fills before the object is serialized.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *	Protocol arguments for calling DomainMan listPlanExpired
 *	Argument: IDL source of the service call
 * 
 */
public class DomainListPlanExpiredArgData implements Serializable {
	private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(DomainListPlanExpiredArgData.class);	public Date endDate = null;
	public String[] batchKeyItems;
	
	/**
	 * Yields ClassName@hexIdentityHash[endDate=...], with the Date in its default toString form or
	 * null; batchKeyItems is left out.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append('[');
			sb.append("endDate=");
			sb.append(this.endDate);
			sb.append(']');
    	} catch (Exception e) {
    		logger.warn("toString() failed", e);
    	}
    	return sb.toString();
	}
	
}
