/*
 * Abstract entity for an item log row. It records the tid, the app code and its AppCodeTypeEnum,
 * the table and record id, the LogActionEnum action, the editor uid, text params, the log time and
 * an itemLogKey, with an ItemLogPk key. Unlike ItemDelLogCoreEbo, it identifies entries by the
 * strings logUuid and logId rather than an integer oid. toString prints the twelve columns in
 * declaration order and omits pk and fileInfoMap.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ItemLogCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(ItemLogCoreEbo.class);

	public ItemLogPk pk = null;

	public java.lang.String logUuid = null;

	public java.lang.String logId = null;

	public java.lang.String tid = null;

	public java.lang.String appCode = null;

	public AppCodeTypeEnum appCodeType = null;

	public java.lang.String tblName = null;

	public java.lang.String recordId = null;

	public LogActionEnum action = null;

	public java.lang.String editorUid = null;

	/**
	 * A List of String here, but a single String in ItemLogCoreQueryBean, so query criteria on it
	 * take a String rather than a list.
	 */
	public java.util.List<String> textParams = null;

	public java.util.Date logTime = null;

	public java.lang.String itemLogKey = null;

	/**
	 * Created per instance, so entries can be added without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		try {
			sbuf.append(getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[");
			sbuf.append("logUuid=").append(logUuid);
			sbuf.append(",");
			sbuf.append("logId=").append(logId);
			sbuf.append(",");
			sbuf.append("tid=").append(tid);
			sbuf.append(",");
			sbuf.append("appCode=").append(appCode);
			sbuf.append(",");
			sbuf.append("appCodeType=").append(appCodeType);
			sbuf.append(",");
			sbuf.append("tblName=").append(tblName);
			sbuf.append(",");
			sbuf.append("recordId=").append(recordId);
			sbuf.append(",");
			sbuf.append("action=").append(action);
			sbuf.append(",");
			sbuf.append("editorUid=").append(editorUid);
			sbuf.append(",");
			// Printed through List.toString, for example textParams=[x, y], or textParams=null
			// when it is unset.
			sbuf.append("textParams=").append(textParams);
			sbuf.append(",");
			sbuf.append("logTime=").append(logTime);
			sbuf.append(",");
			sbuf.append("itemLogKey=").append(itemLogKey);
			sbuf.append("]"); 
		}
		catch(Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sbuf.toString();
	}

}
