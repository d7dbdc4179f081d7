/*
 * Concrete time slot entity; all fields and toString come from CustWorkTimeSlotCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class CustWorkTimeSlotEbo extends CustWorkTimeSlotCoreEbo
{
}
