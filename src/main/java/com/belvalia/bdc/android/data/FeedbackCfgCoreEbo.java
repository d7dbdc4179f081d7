/*
 * Abstract entity for a feedback service configuration row: service name, simulation flag, host,
 * port, an HTTPS flag and a certificate flag, with a FeedbackCfgPk key. Every field is public and
 * nullable except tblName, which is preset to FeedbackCfg, and fileInfoMap, which starts as an
 * empty HashMap for each instance. toString lists the six configuration fields but not pk, tblName
 * or fileInfoMap.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class FeedbackCfgCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(FeedbackCfgCoreEbo.class);

	public FeedbackCfgPk pk = null;

	/**
	 * The only field given a non-null default; in ItemDelLogCoreEbo and ItemLogCoreEbo tblName is
	 * an ordinary column that starts null.
	 */
	public java.lang.String tblName = "FeedbackCfg";

	public java.lang.String svcName = null;

	public java.lang.Boolean simMode = null;

	public java.lang.String host = null;

	public java.lang.Integer port = null;

	public java.lang.Boolean useHttps = null;

	public java.lang.Boolean ignoreCert = null;

	/**
	 * Created per instance, so callers can add entries without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		try {
			sbuf.append(getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[");
			sbuf.append("svcName=").append(svcName);
			sbuf.append(",");
			sbuf.append("simMode=").append(simMode);
			sbuf.append(",");
			sbuf.append("host=").append(host);
			sbuf.append(",");
			sbuf.append("port=").append(port);
			sbuf.append(",");
			sbuf.append("useHttps=").append(useHttps);
			sbuf.append(",");
			sbuf.append("ignoreCert=").append(ignoreCert);
			sbuf.append("]"); 
		}
		catch(Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sbuf.toString();
	}

}
