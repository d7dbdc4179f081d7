/*
 * Concrete calendar history record; everything is inherited from CalendarHistCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class CalendarHistEbo extends com.belvalia.hrs.android.data.CalendarHistCoreEbo {

}
