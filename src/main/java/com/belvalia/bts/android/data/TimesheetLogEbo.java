/*
 * Concrete timesheet log entity that adds nothing to its abstract parent.
 */
package com.belvalia.bts.android.data;

public class TimesheetLogEbo extends TimesheetLogCoreEbo {
}
