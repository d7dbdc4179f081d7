/*
 * Serializable argument holder carrying a check date range and an array of batch keys, with a
 * toString that prints the dates for logging.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimesheetNotifyFillInRemindArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(TimesheetNotifyFillInRemindArgData.class);


	/**
	 * Left null unless a caller assigns it, and left out of toString.
	 */
	public Integer[] batchKeyItems;

	/**
	 * Both dates start null and print as the text null when unset.
	 */
	public CalDate checkStartDate = null;
	public CalDate checkEndDate = null;

	/**
	 * Produces e.g. ClassName@hash[checkStartDate=...,checkEndDate=...] with no trailing comma.
	 */
	public String toString() {
		StringBuilder v = new StringBuilder();
		try {
			v.append(getClass().getName());
			v.append('@');
			v.append(Integer.toHexString(System.identityHashCode(this)));
			v.append("[");

			v.append("checkStartDate=");
			v.append(checkStartDate);
			v.append(",");

			v.append("checkEndDate=");
			v.append(checkEndDate);

			v.append("]");
		} catch (Exception ex) {
			// On failure it logs a warning and returns the partial text built so far instead of
			// throwing.
			logger.warn("toString() failed", ex);
		}
		return v.toString();
	}


}
