/*
 * Abstract record holding a user oid, a ReplyMaybeUserPk key, a table-name string and a map of
 * UploadFileInfo entries keyed by String. toString shows only userOid.
 */
package com.cydador.evt.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ReplyMaybeUserCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(ReplyMaybeUserCoreEbo.class);

	public ReplyMaybeUserPk pk = null;
	/**
	 * Each instance starts with "ReplyMaybeUser"; as a public non-final field it can be
	 * reassigned.
	 */
	public String tblName = "ReplyMaybeUser";

	public Integer userOid = null;
	/**
	 * Each instance gets its own empty HashMap, so two objects share a map only if a caller
	 * assigns one.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();

	@Override
	public String toString() {
		StringBuilder dbgStrBuilder = new StringBuilder();
		try {
			// If building the text throws, the exception is logged as "dbgstr failed" and the
			// partial text is returned.
			dbgStrBuilder.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			dbgStrBuilder.append("[");
			dbgStrBuilder.append("userOid").append("=").append(userOid);
			dbgStrBuilder.append("]");
		} catch (Exception ex) {
			logger.warn("dbgstr failed", ex);
		}
		return dbgStrBuilder.toString();
	}
}
