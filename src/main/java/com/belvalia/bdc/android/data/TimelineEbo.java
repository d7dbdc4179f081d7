/*
 * Concrete timeline record type; it adds nothing to the fields or toString of TimelineCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class TimelineEbo extends TimelineCoreEbo {
}
