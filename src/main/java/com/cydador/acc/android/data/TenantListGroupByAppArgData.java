/*
 * Carries an appCode string as the single argument of one call, in a form that can be printed for
 * logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantListGroupByAppArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantListGroupByAppArgData.class);


	public String appCode = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			// appCode is appended unquoted and exactly as stored, and null shows as appCode=null.
			builder.append("appCode=").append(appCode).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	public Integer[] batchKeyItems;

 }
