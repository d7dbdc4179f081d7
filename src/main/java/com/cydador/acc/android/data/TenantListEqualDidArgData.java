/*
 * Wraps a did string argument in a public, initially null field, with a toString for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantListEqualDidArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantListEqualDidArgData.class);


	public String did = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			// getName gives the fully qualified class name, and the identity hash follows the @ in
			// hex, in the same shape as the default Object.toString prefix.
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("did=").append(did).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	public Integer[] batchKeyItems;

 }
