/*
 * Serializable argument holder keyed by a tid string, with an Integer array batchKeyItems beside
 * it; both start null. toString prints the class name, '@', the identity hash in hex and tid,
 * omitting batchKeyItems, and on failure logs a warning and returns the partial text.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class CustWorkTimeSlotSyncWorkWeekDayByTidArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(CustWorkTimeSlotSyncWorkWeekDayByTidArgData.class);


	public java.lang.String tid = null;

	public Integer[] batchKeyItems;


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		sb.append("tid=").append(tid).append("]");
		}
		catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
