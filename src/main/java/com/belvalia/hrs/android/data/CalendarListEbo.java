/*
 * Concrete calendar list record that adds nothing to CalendarListCoreEbo, so it can be
 * instantiated.
 */
package com.belvalia.hrs.android.data;

public class CalendarListEbo extends CalendarListCoreEbo {


    


}
