/*
 * Wraps a userNickName string argument in a serializable holder whose toString labels it for logs.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantRequestJoinArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantRequestJoinArgData.class);


	public String userNickName = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			// The nickname is appended verbatim, so any characters it contains appear unescaped in
			// the logged text.
			builder.append("userNickName=").append(userNickName).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	/**
	 * Not printed, and null by default.
	 */
	public Integer[] batchKeyItems;

 }
