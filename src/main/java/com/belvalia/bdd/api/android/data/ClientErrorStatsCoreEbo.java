/*
 * Holds one ClientErrorStats row as public fields: key, identifying codes, locale and action, the
 * daily, weekly, monthly and total counters, error text, stat time, notes, and creation and update
 * times. tblName records the mapped table name, and fileInfoMap starts as an empty HashMap for
 * attached uploads. clientErrorMessageList holds related ClientErrorMessageEbo records and stays
 * null until assigned. toString renders a debug string. Any failure while building it is caught
 * and logged as a warning, and the partial string is still returned.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Domain object for 'ClientErrorStats' (core class)
 *
 */
public abstract class ClientErrorStatsCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(ClientErrorStatsCoreEbo.class);

	// Fields ...
	// ================================
	/** Entity's primary key. */
	public ClientErrorStatsPk pk = null;

	/** DB table name. */
	public String tblName = "ClientErrorStats";

	/**
	 * statOid is kept alongside pk; toString prints statOid but never pk.
	 */
	public java.lang.Integer statOid = null;

	public java.lang.String statId = null;

	public java.lang.Integer clientError = null;

	public java.lang.Integer serverError = null;

	public java.lang.String localeCode = null;

	public ActionEnum112AEnum action = null;

	/**
	 * The four counters are boxed Integers, so null means no value rather than zero, and toString
	 * prints such a counter as "null".
	 */
	public java.lang.Integer dailyCount = null;

	public java.lang.Integer weeklyCount = null;

	public java.lang.Integer monthlyCount = null;

	public java.lang.Integer totalCount = null;

	public java.lang.String errorMsg = null;

	/**
	 * statTime uses the library's CalDate type, while createTime and updateTime use
	 * java.util.Date.
	 */
	public CalDate statTime = null;

	public java.lang.String remark = null;

	public java.lang.String todo = null;

	/** When this row was created. */
	public Date createTime = null;

	/** When this row was last updated. */
	public Date updateTime = null;

	// associated uploaded files (may be empty)
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	// Associations (detailed or embedded)
	// ================================
	/** One-To-Many Association */
	public List<ClientErrorMessageEbo> clientErrorMessageList;

	/**
	 * Builds a string of all field values (intended to be used during developing phase).
	 */
	@Override
	public String toString() {
		StringBuilder dbgstr = new StringBuilder();
		try {
			// pk, tblName, fileInfoMap and clientErrorMessageList are left out, so printing an
			// entity never walks its associated message list.
			dbgstr.append(getClass().getName());
			dbgstr.append('@');
			dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("[");
			dbgstr.append("statOid=");
			dbgstr.append(statOid);
			dbgstr.append(",");
			dbgstr.append("statId=");
			dbgstr.append(statId);
			dbgstr.append(",");
			dbgstr.append("clientError=");
			dbgstr.append(clientError);
			dbgstr.append(",");
			dbgstr.append("serverError=");
			dbgstr.append(serverError);
			dbgstr.append(",");
			dbgstr.append("localeCode=");
			dbgstr.append(localeCode);
			dbgstr.append(",");
			dbgstr.append("action=");
			dbgstr.append(action);
			dbgstr.append(",");
			dbgstr.append("dailyCount=");
			dbgstr.append(dailyCount);
			dbgstr.append(",");
			dbgstr.append("weeklyCount=");
			dbgstr.append(weeklyCount);
			dbgstr.append(",");
			dbgstr.append("monthlyCount=");
			dbgstr.append(monthlyCount);
			dbgstr.append(",");
			dbgstr.append("totalCount=");
			dbgstr.append(totalCount);
			dbgstr.append(",");
			dbgstr.append("errorMsg=");
			dbgstr.append(errorMsg);
			dbgstr.append(",");
			dbgstr.append("statTime=");
			dbgstr.append(statTime);
			dbgstr.append(",");
			dbgstr.append("remark=");
			dbgstr.append(remark);
			dbgstr.append(",");
			dbgstr.append("todo=");
			dbgstr.append(todo);
			dbgstr.append(",");
			dbgstr.append("createTime=");
			dbgstr.append(createTime);
			dbgstr.append(",");
			dbgstr.append("updateTime=");
			dbgstr.append(updateTime);
			dbgstr.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return dbgstr.toString();
	}
}
