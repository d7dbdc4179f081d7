/*
 * Timesheet entity that adds two public boolean remark flags to its parent.
 */
package com.belvalia.bts.android.data;

public class TimesheetEbo extends TimesheetCoreEbo {
	/**
	 * Both flags start false, as Java primitive fields do.
	 */
	public boolean createRemark;
	public boolean updateRemark;
}
