/*
 * Carries a list of tenant id strings as one call's argument; nothing here checks for null, empty
 * or duplicate entries.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantListTenantSiteInfoArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantListTenantSiteInfoArgData.class);


	public List<String> tenantIdList = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			// Duplicates print as often as they occur, e.g. tenantIdList=[a, a], and an empty list
			// prints [].
			builder.append("tenantIdList=").append(tenantIdList).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	public Integer[] batchKeyItems;

 }
