/*
 * Concrete query bean that adds nothing to the inherited default-calendar criteria.
 */
package com.belvalia.bdc.android.data;

public class DefCalendarQueryBean extends DefCalendarCoreQueryBean {
}
