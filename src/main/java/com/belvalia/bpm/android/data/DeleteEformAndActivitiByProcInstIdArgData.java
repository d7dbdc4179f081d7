/*
 * Serializable holder for a single procInstId argument, with a debug toString.
 */
package com.belvalia.bpm.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeleteEformAndActivitiByProcInstIdArgData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The logger is static, so it is kept out of the serialized state.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DeleteEformAndActivitiByProcInstIdArgData.class);
	/**
	 * default constructor
	 */
	public DeleteEformAndActivitiByProcInstIdArgData() { }

	public String procInstId = null;
	

	@Override
	public String toString() {
		// Builds ClassName@hexIdentityHash[procInstId=...]. A null id prints as null, and if
		// appending fails the warning is logged and the partial text is returned.
		StringBuilder dbg = new StringBuilder();
		try {
			dbg.append(getClass().getName());
			dbg.append('@');
			dbg.append(Integer.toHexString(System.identityHashCode(this)));
			dbg.append("[");
			dbg.append("procInstId=");
			dbg.append(procInstId);			
			dbg.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbg.toString();
	}
	
}
