/*
 * Public concrete FutureCalendarCoreQueryBean that callers can construct. It keeps the empty
 * orderBy and ascending order.
 */
package com.belvalia.hrs.android.data;

public class FutureCalendarQueryBean extends FutureCalendarCoreQueryBean {
    public FutureCalendarQueryBean() {
        super();
    }
}
