/*
 * Concrete query bean for calendars that adds nothing to CalendarCoreQueryBean, so it can be
 * instantiated.
 */
package com.belvalia.hrs.android.data;

public class CalendarQueryBean extends CalendarCoreQueryBean {


}
