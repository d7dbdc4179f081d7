/*
 * Abstract entity for a log row with an integer logOid, a tid, an app code, a table name, a record
 * id, a deleter uid and a log time, plus an ItemDelLogPk key. toString prints those seven columns
 * in declaration order and omits pk and fileInfoMap. fileInfoMap starts as an empty HashMap for
 * each instance.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ItemDelLogCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(ItemDelLogCoreEbo.class);

	/**
	 * Held separately from logOid; nothing in this class keeps the two in step.
	 */
	public ItemDelLogPk pk = null;

	public java.lang.Integer logOid = null;

	public java.lang.String tid = null;

	public java.lang.String appCode = null;

	/**
	 * An ordinary nullable column here, unlike FeedbackCfgCoreEbo, where tblName is preset to that
	 * entity's own name.
	 */
	public java.lang.String tblName = null;

	public java.lang.String recordId = null;

	public java.lang.String deleterUid = null;

	public java.util.Date logTime = null;

	/**
	 * Created per instance, so entries can be added without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		try {
			sbuf.append(getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[");
			sbuf.append("logOid=").append(logOid);
			sbuf.append(",");
			sbuf.append("tid=").append(tid);
			sbuf.append(",");
			sbuf.append("appCode=").append(appCode);
			sbuf.append(",");
			sbuf.append("tblName=").append(tblName);
			sbuf.append(",");
			sbuf.append("recordId=").append(recordId);
			sbuf.append(",");
			sbuf.append("deleterUid=").append(deleterUid);
			sbuf.append(",");
			sbuf.append("logTime=").append(logTime);
			sbuf.append("]"); 
		}
		catch(Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sbuf.toString();
	}

}
