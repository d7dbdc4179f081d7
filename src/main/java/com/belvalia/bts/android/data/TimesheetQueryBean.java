/*
 * Concrete timesheet query bean that adds nothing to its parent's criteria.
 */
package com.belvalia.bts.android.data;

public class TimesheetQueryBean extends TimesheetCoreQueryBean {
}
