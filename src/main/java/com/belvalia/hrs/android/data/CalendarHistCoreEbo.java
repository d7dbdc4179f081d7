/*
 * Abstract base for one logged calendar change: it holds the history key, the calendar, list and
 * creating account keys, and copies of the entry's type, name, start and end times, date, date
 * type and reference key, stamped with a log time. The creating account can also be held as a uid,
 * an Account and a TenantMember. Fields are public and start null, so callers fill and read them
 * directly. toString renders a debug line from the scalar fields only.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CalendarHistCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(CalendarHistCoreEbo.class);

	/**
	 * Key object for the row, held apart from logOid; nothing in this class keeps the two aligned.
	 */
	public CalendarHistPk pk = null;

	/**
	 * Table name the record maps to; it is a per-instance field, not a constant, so it can be
	 * reassigned.
	 */
	public String tblName = "CalendarHist"; 

	/** CalendarHistory primary key. */
	public Integer logOid = null;
	/** Calendar key. */
	public Integer calOid = null;
	/** Calendarlist key */
	public Integer calListOid = null;
	/** Creation Account key */
	public Integer createAccountOid = null;
	/** Calendar type. */
	public CalendarTypeEnum calType = null;
	/** Event name. */
	public String eventName = null;
	/** Event start time. */
	public com.ralvovo.ama.data.CalTime eventStartTime = null;
	/** Event end time. */
	public com.ralvovo.ama.data.CalTime eventEndTime = null;
	/** Calendar date. */
	public com.ralvovo.ama.data.CalDate eventDate = null;
	/** Date event type. */
	public EventDateTypeEnum eventDateType = null;
	/** Calendar key */
	public Integer refCalOid = null;
	/** Log create time */
	public java.util.Date logTime = null;
	/**
	 * Starts as an empty map instead of null, so callers can add upload entries without a null
	 * check.
	 */
	public java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<>();
	/** The [CREATE account] whom created this record. */
	public String createAccountUid;
	public Account createAccountEbo;
	public TenantMember createAccountMemberEbo;

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();

		// Any exception while appending is caught and logged, so toString never throws and returns
		// whatever text was built up to that point.
		try {
			// Prefix mirrors Object.toString: the full class name, '@', then the identity hash in
			// hex, such as CalendarHistEbo@1b6d3586[ with the package in front.
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			buf.append("logOid=");
			buf.append(logOid).append(",");

			buf.append("calOid=");
			buf.append(calOid).append(",");

			buf.append("calListOid=");
			buf.append(calListOid).append(",");

			buf.append("createAccountOid=");
			buf.append(createAccountOid).append(",");

			buf.append("calType=");
			buf.append(calType).append(",");

			buf.append("eventName=");
			buf.append(eventName).append(",");

			buf.append("eventStartTime=");
			buf.append(eventStartTime).append(",");

			buf.append("eventEndTime=");
			buf.append(eventEndTime).append(",");

			buf.append("eventDate=");
			buf.append(eventDate).append(",");

			buf.append("eventDateType=");
			buf.append(eventDateType).append(",");

			buf.append("refCalOid=");
			buf.append(refCalOid).append(",");

			buf.append("logTime=");
			// logTime is the last field printed, so it gets no trailing comma; fileInfoMap, pk,
			// tblName and the three account reference fields are not printed.
			buf.append(logTime);

			buf.append("]");

		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}

		return buf.toString();
	}
}
