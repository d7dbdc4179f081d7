/*
 * Serializable argument holder carrying one employee key, plus batch key items, for a calendar
 * list lookup. toString shows only empOid, printing null when it is unset.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarListCalendarByEmpOidArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(CalendarListCalendarByEmpOidArgData.class);

	public java.lang.Integer empOid = null;

	/**
	 * Not printed by toString.
	 */
	public Integer[] batchKeyItems;

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();

		// An exception while building is logged, and the partial text is returned.
		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			buf.append("empOid=");
			buf.append(empOid);

			buf.append("]");

		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return buf.toString();
	}

}
