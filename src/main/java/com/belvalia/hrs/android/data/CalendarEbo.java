/*
 * Concrete calendar record; every field and toString come from CalendarCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class CalendarEbo extends com.belvalia.hrs.android.data.CalendarCoreEbo {

}
