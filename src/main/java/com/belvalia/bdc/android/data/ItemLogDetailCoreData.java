/*
 * Serializable Android data object holding part of an item log entry: uuid, record id, log id,
 * editor uid, action, time and text params. The copy constructor takes each field from another
 * instance, and toString delegates to dbgstr.
 */
package com.belvalia.bdc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class ItemLogDetailCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public java.lang.String logUuid = null;

	public java.lang.String recordId = null;

	public java.lang.String logId = null;

	public java.lang.String editorUid = null;

	public LogActionEnum action = null;

	public java.util.Date logTime = null;

	public java.util.List<String> textParams = null;


	public ItemLogDetailCoreData() {
		super();
	}

	/**
	 * Copies references, not contents, so the new object shares the textParams list and logTime
	 * Date with vo, and a change made through one shows in the other. A null vo throws a
	 * NullPointerException on the first field read.
	 */
	public ItemLogDetailCoreData(ItemLogDetailCoreData vo) throws Exception {
		super();
		this.logUuid = vo.logUuid;
		this.recordId = vo.recordId;
		this.logId = vo.logId;
		this.editorUid = vo.editorUid;
		this.action = vo.action;
		this.logTime = vo.logTime;
		this.textParams = vo.textParams;
	}

	public String dbgstr() {
		StringBuilder sbuf = new StringBuilder();
		try {
			sbuf.append(getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[");
			sbuf.append("logUuid=").append(logUuid);
			sbuf.append(",");
			sbuf.append("recordId=").append(recordId);
			sbuf.append(",");
			sbuf.append("logId=").append(logId);
			sbuf.append(",");
			sbuf.append("editorUid=").append(editorUid);
			sbuf.append(",");
			sbuf.append("action=").append(action);
			sbuf.append(",");
			sbuf.append("logTime=").append(logTime);
			sbuf.append(",");
			sbuf.append("textParams=").append(textParams);
			sbuf.append("]"); 
		}
		catch(Exception e) {
			// Unlike the slf4j-based classes, a failure goes to the Android Log.d call tagged with
			// the class's simple name, and the partial string is still returned.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sbuf.toString();
	}

	@Override
	public String toString() {
		// Delegates so toString and dbgstr always give the same text.
		return dbgstr();
	}

}
