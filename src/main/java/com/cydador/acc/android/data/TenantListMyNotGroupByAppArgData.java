/*
 * Wraps one appCode string argument, public and null until set, in a serializable holder.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantListMyNotGroupByAppArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantListMyNotGroupByAppArgData.class);


	public String appCode = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			// Starts with the fully qualified class name and the hex identity hash, then opens the
			// bracketed field list.
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("appCode=").append(appCode).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	/**
	 * Has no initializer, so it is null until assigned, and it is not printed.
	 */
	public Integer[] batchKeyItems;

 }
