/*
 * Wraps a single uid argument in a serializable object whose toString labels the value for
 * logging.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantGetSelfArgData implements Serializable {
	/**
	 * Java serialization compares this fixed id, so changing the fields does not by itself change
	 * the version id.
	 */
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantGetSelfArgData.class);


	public String uid = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("uid=").append(uid).append("]");
		}
		catch(Exception e) {
			// On any exception the text built so far is returned, so callers still get a string.
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	public Integer[] batchKeyItems;

 }
