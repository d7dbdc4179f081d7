/*
 * Concrete query bean for calendar lists; it inherits all filter fields and the defaults set by
 * the protected CalendarListCoreQueryBean constructor.
 */
package com.belvalia.hrs.android.data;

public class CalendarListQueryBean extends CalendarListCoreQueryBean {


}
