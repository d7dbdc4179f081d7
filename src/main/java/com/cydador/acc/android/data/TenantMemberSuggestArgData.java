/*
 * Carries a pattern string and a recLimit Integer as one call's arguments; neither is checked
 * here, so a null or negative limit passes through unchanged.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantMemberSuggestArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantMemberSuggestArgData.class);


	public String pattern = null;
	public Integer recLimit = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("pattern=").append(pattern).append(",");
			// Both values print raw, e.g. [pattern=ab,recLimit=10], and unset ones print null.
			builder.append("recLimit=").append(recLimit).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	public Integer[] batchKeyItems;

 }
