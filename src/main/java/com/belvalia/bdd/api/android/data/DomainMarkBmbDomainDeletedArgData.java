/*
 * Carries the domain id for a DomainMan markBmbDomainDeleted call, plus batchKeyItems, as public
 * fields set by the caller before serialization.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *	Protocol arguments for calling DomainMan markBmbDomainDeleted
 *	Argument: IDL source of the service call
 * 
 */
public class DomainMarkBmbDomainDeletedArgData implements Serializable {
	private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(DomainMarkBmbDomainDeletedArgData.class);	public String did = null;
	public String[] batchKeyItems;
	
	/**
	 * Returns ClassName@hexIdentityHash[did=...], with did printed as null when unset;
	 * batchKeyItems is not included.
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
			sb.append(']');
    	} catch (Exception e) {
    		logger.warn("toString() failed", e);
    	}
    	return sb.toString();
	}
	
}
