/*
 * Concrete timesheet detail record; all fields and toString come from TimesheetDetailCoreEbo.
 */
package com.belvalia.bts.android.data;

public class TimesheetDetailEbo extends TimesheetDetailCoreEbo {
}
