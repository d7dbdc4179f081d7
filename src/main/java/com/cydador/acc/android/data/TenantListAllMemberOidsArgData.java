/*
 * Wraps a single tid argument, public and initially null, in a serializable object that prints
 * itself for logging.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantListAllMemberOidsArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantListAllMemberOidsArgData.class);


	public String tid = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("tid=").append(tid).append("]");
		}
		catch(Exception e) {
			// Catches any exception from building the text, logs it at warn level and returns
			// whatever was appended before the failure.
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	public Integer[] batchKeyItems;

 }
