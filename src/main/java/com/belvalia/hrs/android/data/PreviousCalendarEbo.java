package com.belvalia.hrs.android.data;

/**
 * Embedded Business Object for table PreviousCalendar
 */
public class PreviousCalendarEbo extends PreviousCalendarCoreEbo {
    /**
     * Concrete type over the abstract core class.
     */
    public PreviousCalendarEbo() {
        super();
    }
}
