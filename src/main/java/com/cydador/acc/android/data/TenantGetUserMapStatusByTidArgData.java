/*
 * Pairs a tid string with a userOid Integer as call arguments and formats both for logs; nothing
 * here validates either value.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantGetUserMapStatusByTidArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Static, so all instances share it and it is not written out when an instance is serialized.
	 */
	private static final Logger logger = LoggerFactory.getLogger(TenantGetUserMapStatusByTidArgData.class);


	public String tid = null;
	public Integer userOid = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("tid=").append(tid).append(",");
			builder.append("userOid=").append(userOid).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	/**
	 * Declared without an initializer and left out of toString, so it defaults to null.
	 */
	public Integer[] batchKeyItems;

 }
