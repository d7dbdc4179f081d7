/*
 * Carries a start and end number, an id prefix, a tid and batch keys as one Serializable object.
 * Its toString prints every field except the batch keys for logging.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserTestCreateUsersAddArgData implements Serializable {
	/**
	 * Fixed at 1, so serialized forms load only while the fields stay compatible. The static
	 * logger is not part of the serialized state.
	 */
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserTestCreateUsersAddArgData.class);
	public Integer createUserStartNumber = null;
	public Integer createUserEndNumber = null;
	public String idPrefix = null;
	public String tid = null;

	/**
	 * Left out of toString and given no initializer, so it stays null until set.
	 */
	public Integer batchKeyItems[];

	public String toString() {
		StringBuilder buf = new StringBuilder();
		try {
			buf.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			
			buf.append("createUserStartNumber=").append(createUserStartNumber).append(",");
			buf.append("createUserEndNumber=").append(createUserEndNumber).append(",");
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
