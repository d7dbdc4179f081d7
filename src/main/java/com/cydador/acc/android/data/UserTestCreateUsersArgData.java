/*
 * Serializable holder for a count, an id prefix, a tid and batch keys, with a toString for logging
 * that skips the batch keys.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserTestCreateUsersArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserTestCreateUsersArgData.class);
	public Integer createUserNumber = null;
	public String idPrefix = null;
	public String tid = null;

	/**
	 * No initializer, so it stays null until a caller sets it.
	 */
	public Integer batchKeyItems[];

	public String toString() {
		StringBuilder buf = new StringBuilder();
		try {
			buf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			
			buf.append("createUserNumber=").append(createUserNumber).append(",");
			buf.append("idPrefix=").append(idPrefix).append(",");
			buf.append("tid=").append(tid).append("]");
			
		} catch (Exception e) {
			// Log warnning only...
			logger.warn("toString() failed", e);
		}
		
		// If an append throws, the warning is logged and the text built so far is returned without
		// the closing bracket.
		return buf.toString();
	}

}
