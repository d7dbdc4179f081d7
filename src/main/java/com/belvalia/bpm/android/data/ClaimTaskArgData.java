/*
 * Serializable holder for the userOid and taskId arguments, printed by a debug toString.
 */
package com.belvalia.bpm.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClaimTaskArgData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The logger is static, so it stays out of the serialized state.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ClaimTaskArgData.class);
	/**
	 * default constructor
	 */
	public ClaimTaskArgData() { }

	public String userOid = null;
	public String taskId = null;
	

	@Override
	public String toString() {
		// Builds ClassName@hexIdentityHash[userOid=...,taskId=...]. A null field prints as null,
		// and if appending fails the warning is logged and the partial text is returned.
		StringBuilder dbg = new StringBuilder();
		try {
			dbg.append(getClass().getName());
			dbg.append('@');
			dbg.append(Integer.toHexString(System.identityHashCode(this)));
			dbg.append("[");
			dbg.append("userOid=");
			dbg.append(userOid);
			dbg.append(",");
			dbg.append("taskId=");
			dbg.append(taskId);			
			dbg.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbg.toString();
	}
	
}
