/*
 * Carries a record reference made of tid, appCode, tblName and appRecordId, all null until
 * assigned. The copy constructor takes every field from another instance. toString delegates to
 * dbgstr, which prints the class name, identity hash and the four fields.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

abstract public class CommonKeyCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String tid = null;

	/** 應用程式代碼 */
	public String appCode = null;

	/** 資料表名稱 */
	public String tblName = null;

	public String appRecordId = null;

	public CommonKeyCoreData() {
	}

	/**
	 * Shares the String references; a null argument throws NullPointerException.
	 */
	public CommonKeyCoreData(CommonKeyCoreData obj) throws Exception {
		this.tid = obj.tid;
		this.appCode = obj.appCode;
		this.tblName = obj.tblName;
		this.appRecordId = obj.appRecordId;
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb .append(this.getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[")
				.append("tid=")
				.append(tid)
				.append(",")

				.append("appCode=")
				.append(appCode)
				.append(",")

				.append("tblName=")
				.append(tblName)
				.append(",")

				.append("appRecordId=")
				.append(appRecordId)
				.append("]")
				;
		} catch (Exception e) {
			// Logs at debug level, then the text built so far is returned.
			android.util.Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}


}
