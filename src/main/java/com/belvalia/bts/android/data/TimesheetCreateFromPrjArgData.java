/*
 * Serializable argument holder carrying a timesheet date, a project oid and an array of batch
 * keys; toString prints the date and project oid but not the batch keys.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimesheetCreateFromPrjArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TimesheetCreateFromPrjArgData.class);

	public Integer[] batchKeyItems;
	public CalDate timesheetDate = null;
	public Integer prjOid = null;

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		// Any exception while appending is logged at warn, and the partially built text is
		// returned rather than thrown.
		try {
			str.append(this.getClass().getName()).append('@');
			str.append(Integer.toHexString(System.identityHashCode(this)));
			str.append("[");
			str.append("timesheetDate=").append(timesheetDate);
			str.append(",");
			str.append("prjOid=").append(prjOid);
			str.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return str.toString();
	}
}
