/*
 * Holds one ClientLog row as public fields: an oid, user and session ids, client type, model, OS,
 * hardware id, app version, the log file as a T3File, and the log time. tblName names the mapped
 * table, and fileInfoMap starts as an empty HashMap of upload info. toString produces a debug
 * string of the columns. If appending fails, it logs a warning and returns the partial text.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Domain object for 'ClientLog' (core class)
 *
 */
public abstract class ClientLogCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(ClientLogCoreEbo.class);

	// Fields ...
	// ================================
	/** Entity's primary key. */
	public ClientLogPk pk = null;

	/** DB table name. */
	public String tblName = "ClientLog";

	public java.lang.Integer logOid = null;

	public java.lang.String uid = null;

	public java.lang.String sessionId = null;

	public ClientTypeEnum clientType = null;

	public java.lang.String clientModel = null;

	public java.lang.String clientOs = null;

	public java.lang.String clientHwId = null;

	public java.lang.String appVersion = null;

	/**
	 * logFile is appended through its own toString, so the T3File's text form decides what appears
	 * in the debug output.
	 */
	public T3File logFile = null;

	public Date logTime = null;

	// associated uploaded files (may be empty)
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * Builds a string of all field values (intended to be used during developing phase).
	 */
	@Override
	public String toString() {
		StringBuilder dbgstr = new StringBuilder();
		try {
			// pk, tblName and fileInfoMap are left out of the debug string; only the column fields
			// appear.
			dbgstr.append(getClass().getName());
			dbgstr.append('@');
			dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("[");
			dbgstr.append("logOid=");
			dbgstr.append(logOid);
			dbgstr.append(",");
			dbgstr.append("uid=");
			dbgstr.append(uid);
			dbgstr.append(",");
			dbgstr.append("sessionId=");
			dbgstr.append(sessionId);
			dbgstr.append(",");
			dbgstr.append("clientType=");
			dbgstr.append(clientType);
			dbgstr.append(",");
			dbgstr.append("clientModel=");
			dbgstr.append(clientModel);
			dbgstr.append(",");
			dbgstr.append("clientOs=");
			dbgstr.append(clientOs);
			dbgstr.append(",");
			dbgstr.append("clientHwId=");
			dbgstr.append(clientHwId);
			dbgstr.append(",");
			dbgstr.append("appVersion=");
			dbgstr.append(appVersion);
			dbgstr.append(",");
			dbgstr.append("logFile=");
			dbgstr.append(logFile);
			dbgstr.append(",");
			dbgstr.append("logTime=");
			dbgstr.append(logTime);
			dbgstr.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return dbgstr.toString();
	}
}
