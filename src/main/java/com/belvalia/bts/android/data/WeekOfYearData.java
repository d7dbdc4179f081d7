/*
 * Concrete week-of-year data that adds nothing to its abstract parent.
 */
package com.belvalia.bts.android.data;

public class WeekOfYearData extends WeekOfYearCoreData {
}
