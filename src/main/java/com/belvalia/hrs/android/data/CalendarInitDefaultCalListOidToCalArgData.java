/*
 * Serializable argument holder carrying a default calendar list object, plus an array of batch key
 * items, for a calendar operation. toString prints only the calendar list, through that object's
 * own toString.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarInitDefaultCalListOidToCalArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(CalendarInitDefaultCalListOidToCalArgData.class);

	public com.belvalia.hrs.android.data.CalendarListEbo defaultCalList = null;

	/**
	 * Left out of toString.
	 */
	public Integer[] batchKeyItems;

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();

		// Failures while rendering, including any thrown by defaultCalList's own toString, are
		// logged and the partly built text is returned.
		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			buf.append("defaultCalList=");
			buf.append(defaultCalList);

			buf.append("]");

		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}

		return buf.toString();
	}

}
