/*
 * Bundles a tenantCode string and a userOid Integer as request arguments; both are public, start
 * null and are set directly by callers.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantGetUserMapStatusArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantGetUserMapStatusArgData.class);


	public String tenantCode = null;
	public Integer userOid = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("tenantCode=").append(tenantCode).append(",");
			// userOid is appended as an Integer, so 42 prints as 42 and an unset value as null,
			// and the closing bracket ends the field list.
			builder.append("userOid=").append(userOid).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	public Integer[] batchKeyItems;

 }
