/*
 * Serializable argument holder carrying a timesheet date range and an array of batch keys, with a
 * toString that prints the dates for logging.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimesheetImportFromLastWeekArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory
			.getLogger(TimesheetImportFromLastWeekArgData.class);


	/**
	 * Left null unless a caller assigns it, and left out of toString.
	 */
	public Integer[] batchKeyItems;

	/**
	 * Both bounds start null, and StringBuilder.append prints an unset bound as the text null.
	 */
	public CalDate timesheetDateFrom = null;
	public CalDate timesheetDateTo = null;

	/**
	 * Produces e.g. ClassName@hash[timesheetDateFrom=...,timesheetDateTo=...] with no trailing
	 * comma.
	 */
	public String toString() {
		StringBuilder v = new StringBuilder();
		try {
			v.append(getClass().getName());
			v.append('@');
			v.append(Integer.toHexString(System.identityHashCode(this)));
			v.append("[");

			v.append("timesheetDateFrom=");
			v.append(timesheetDateFrom);
			v.append(",");

			v.append("timesheetDateTo=");
			v.append(timesheetDateTo);

			v.append("]");
		} catch (Exception ex) {
			// On failure it logs a warning and returns whatever text was built so far instead of
			// throwing.
			logger.warn("toString() failed", ex);
		}
		return v.toString();
	}


}
