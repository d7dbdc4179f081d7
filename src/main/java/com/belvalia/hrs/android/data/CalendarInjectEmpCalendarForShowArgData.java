/*
 * Serializable argument holder that carries an employee object, plus batch key items, for a
 * calendar operation. toString shows only the employee, printing null when it is unset.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarInjectEmpCalendarForShowArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(CalendarInjectEmpCalendarForShowArgData.class);

	public com.belvalia.hrs.android.data.EmployeeEbo emp = null;

	/**
	 * Not included in toString output.
	 */
	public Integer[] batchKeyItems;

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();

		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			buf.append("emp=");
			// Output comes from the employee's own toString; anything it throws is caught below
			// and logged.
			buf.append(emp);

			buf.append("]");

		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return buf.toString();
	}

}
