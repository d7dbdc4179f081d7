/*
 * Holds the keyword and tid arguments of one call as public fields that start null, and prints
 * them through toString for logging.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantGetPendingMemberDataByIdNoCheckAuthArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantGetPendingMemberDataByIdNoCheckAuthArgData.class);


	public String keyword = null;
	public String tid = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			// Prints the runtime class name and identity hash first, e.g.
			// Name@<hex>[keyword=abc,tid=null], so two instances with equal fields still print
			// differently.
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("keyword=").append(keyword).append(",");
			builder.append("tid=").append(tid).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	/**
	 * Has no initializer and is left out of toString, so it stays null until a caller assigns it.
	 */
	public Integer[] batchKeyItems;

 }
