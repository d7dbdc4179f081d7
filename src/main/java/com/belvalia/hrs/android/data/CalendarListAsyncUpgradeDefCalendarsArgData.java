/*
 * Serializable argument holder pairing a calendar list key with a tid string, plus batch key
 * items, for a calendar list operation. toString prints the key and tid separated by a comma, such
 * as [calListOid=12,tid=null].
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarListAsyncUpgradeDefCalendarsArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(CalendarListAsyncUpgradeDefCalendarsArgData.class);

	public java.lang.Integer calListOid = null;
	public java.lang.String tid = null;

	/**
	 * Excluded from the toString output.
	 */
	public Integer[] batchKeyItems;

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();

		// Exceptions are logged and the partly built string is returned instead of being thrown.
		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			buf.append("calListOid=");
			buf.append(calListOid).append(",");

			buf.append("tid=");
			buf.append(tid);

			buf.append("]");

		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return buf.toString();
	}

}
