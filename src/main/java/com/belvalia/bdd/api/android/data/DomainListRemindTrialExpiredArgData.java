/*
 * Holds the date range of a DomainMan listRemindTrialExpired call as two nullable Date fields,
 * plus batchKeyItems, filled by the caller before serialization.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *	Protocol arguments for calling DomainMan listRemindTrialExpired
 *	Argument: IDL source of the service call
 * 
 */
public class DomainListRemindTrialExpiredArgData implements Serializable {
	private static final long serialVersionUID = 1L;
    /**
     * endDateFrom and endDateTo are set independently, and nothing here checks that one precedes
     * the other or that either is set.
     */
    private static final Logger logger = LoggerFactory.getLogger(DomainListRemindTrialExpiredArgData.class);	public Date endDateFrom = null;
	public Date endDateTo = null;
	public String[] batchKeyItems;
	
	/**
	 * Yields ClassName@hexIdentityHash[endDateFrom=...,endDateTo=...], and errors are logged as
	 * warnings.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append('[');
			sb.append("endDateFrom=");
			sb.append(this.endDateFrom);
			sb.append(',');
			sb.append("endDateTo=");
			sb.append(this.endDateTo);
			sb.append(']');
    	} catch (Exception e) {
    		logger.warn("toString() failed", e);
    	}
    	return sb.toString();
	}
	
}
