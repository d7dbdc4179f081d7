/*
 * Pairs a tid with a Boolean autoJoin flag as one call's arguments; the flag is a wrapper type, so
 * it can be left unset.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantSetAutoAcceptArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantSetAutoAcceptArgData.class);


	public String tid = null;
	public Boolean autoJoin = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("tid=").append(tid).append(",");
			// autoJoin prints true, false or null, and null is shown separately from false, e.g.
			// [tid=t1,autoJoin=null].
			builder.append("autoJoin=").append(autoJoin).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	public Integer[] batchKeyItems;

 }
