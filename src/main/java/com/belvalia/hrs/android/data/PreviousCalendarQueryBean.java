package com.belvalia.hrs.android.data;

/**
 * QueryBean for Ebo {@link PreviousCalendarEbo}
 */
public class PreviousCalendarQueryBean extends PreviousCalendarCoreQueryBean {
}
