package com.belvalia.bts.android.data;

/**
 * Data object for MyWeeklyTimesheetData (et)
 */
public class MyWeeklyTimesheetData extends MyWeeklyTimesheetCoreData {
}
