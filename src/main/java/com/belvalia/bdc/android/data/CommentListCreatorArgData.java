/*
 * Request arguments with the same fields as CommentListAllCommentsArgData: tid, appCode, tblName,
 * appRecordId and an optional string array of batch keys. toString prints the class name, identity
 * hash and the four scalar fields, not batchKeyItems. If building the text fails, it logs a
 * warning and returns the partial text.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

public class CommentListCreatorArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final org.slf4j.Logger logger =
		org.slf4j.LoggerFactory.getLogger(CommentListCreatorArgData.class);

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
				.append("]")
				;
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
