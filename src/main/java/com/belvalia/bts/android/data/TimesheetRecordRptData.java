/*
 * Concrete timesheet report row that adds nothing to its abstract parent.
 */
package com.belvalia.bts.android.data;

public class TimesheetRecordRptData extends TimesheetRecordRptCoreData {
}
