/*
 * Serializable argument holder pairing an array of batch keys with one remark string; its toString
 * prints only the remark and leaves batchKeyItems out.
 */
package com.belvalia.bts.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimesheetAddRemarkArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TimesheetAddRemarkArgData.class);

	public Integer[] batchKeyItems;
	public String remark = null;

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		// A failure while appending is logged at warn, and the partial text built so far is still
		// returned.
		try {
			str.append(this.getClass().getName()).append('@');
			str.append(Integer.toHexString(System.identityHashCode(this)));
			str.append("[");
			str.append("remark=").append(remark);
			str.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return str.toString();
	}
}
