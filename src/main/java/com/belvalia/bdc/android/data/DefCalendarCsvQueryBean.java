/*
 * Concrete query bean that adds nothing to the inherited uploaded-file criteria.
 */
package com.belvalia.bdc.android.data;

public class DefCalendarCsvQueryBean extends DefCalendarCsvCoreQueryBean {
}
