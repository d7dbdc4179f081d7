/*
 * Serializable argument holder carrying a project oid, a From and To timesheet date pair, and an
 * array of batch keys. All fields are public, and toString prints both dates and the project oid
 * but omits the batch keys.
 */
package com.belvalia.bts.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimesheetDelTimesheetByPrjArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TimesheetDelTimesheetByPrjArgData.class);

	public Integer[] batchKeyItems;
	public CalDate timesheetDateFrom = null;
	public CalDate timesheetDateTo = null;
	public Integer prjOid = null;

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		// A failing append is logged at warn, and the partial string is still returned.
		try {
			str.append(this.getClass().getName()).append('@');
			str.append(Integer.toHexString(System.identityHashCode(this)));
			str.append("[");
			str.append("timesheetDateFrom=").append(timesheetDateFrom);
			str.append(",");
			str.append("timesheetDateTo=").append(timesheetDateTo);
			str.append(",");
			str.append("prjOid=").append(prjOid);
			str.append("]");
		} catch (Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return str.toString();
	}
}
