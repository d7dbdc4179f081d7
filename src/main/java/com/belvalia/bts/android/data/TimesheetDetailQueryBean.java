/*
 * Concrete timesheet detail query bean that adds nothing to its parent's criteria.
 */
package com.belvalia.bts.android.data;

public class TimesheetDetailQueryBean extends TimesheetDetailCoreQueryBean {
}
