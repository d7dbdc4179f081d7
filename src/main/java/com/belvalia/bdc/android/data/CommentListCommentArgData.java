/*
 * Request arguments holding a record reference (tid, appCode, tblName, appRecordId), a commentUuid
 * and an optional string array of batch keys, all null until set. toString prints the class name,
 * identity hash and the five scalar fields but not batchKeyItems. On an exception it logs a
 * warning and returns the partial text.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

public class CommentListCommentArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final org.slf4j.Logger logger =
		org.slf4j.LoggerFactory.getLogger(CommentListCommentArgData.class);

	public String[] batchKeyItems;

	public String tid = null;

	/**
	 * 應用程式代碼
	 */
	public String appCode = null;

	/**
	 * 資料表名稱
	 */
	public String tblName = null;

	public String appRecordId = null;

	public String commentUuid = null;

	@Override
	public String toString() {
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
				.append(",")

				.append("commentUuid=")
				.append(commentUuid)
				.append("]")
				;
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
