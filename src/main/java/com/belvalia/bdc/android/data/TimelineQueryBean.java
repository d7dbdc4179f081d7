/*
 * Public concrete form of TimelineCoreQueryBean, whose protected constructor sets the order
 * defaults.
 */
package com.belvalia.bdc.android.data;

public class TimelineQueryBean extends TimelineCoreQueryBean
{
    public TimelineQueryBean() {
        super();
    }
}
