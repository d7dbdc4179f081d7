/*
 * Serializable argument carrying a list of department oids, depOids, for a batch calendar-list
 * removal, plus an Integer array batchKeyItems; both start null. toString shows the identity and
 * depOids only, and logs a warning instead of throwing if building the text fails.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class DepartmentBatchRemoveDepCalendarListArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DepartmentBatchRemoveDepCalendarListArgData.class);


	public java.util.List<java.lang.Integer> depOids = null;

	public Integer[] batchKeyItems;


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		sb.append("depOids=").append(depOids).append("]");
		}
		catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
