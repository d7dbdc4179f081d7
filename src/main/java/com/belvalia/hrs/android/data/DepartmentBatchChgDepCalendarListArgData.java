/*
 * Serializable argument holder for a batch calendar change: a list of BatchChgCalListParamData in
 * param and an Integer array batchKeyItems, both null until set. toString prints the class name,
 * identity hash and param via the list's own toString, or "null" when unset.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class DepartmentBatchChgDepCalendarListArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DepartmentBatchChgDepCalendarListArgData.class);


	public java.util.List<com.belvalia.hrs.android.data.BatchChgCalListParamData> param = null;

	public Integer[] batchKeyItems;


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		sb.append("param=").append(param).append("]");
		}
		catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
