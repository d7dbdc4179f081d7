/*
 * Holds a did string argument with the same layout as the other argument holders: a public field,
 * a fixed serialVersionUID and a labelled toString.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantListNotEqualDidArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantListNotEqualDidArgData.class);


	public String did = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("did=").append(did).append("]");
		}
		catch(Exception e) {
			// Errors while building the text are logged at warn with the exception and not
			// rethrown, so this toString does not pass an exception to the caller.
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	public Integer[] batchKeyItems;

 }
