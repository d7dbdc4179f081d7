/*
 * Concrete history entity; all fields and toString come from CustWorkTimeSlotHistCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class CustWorkTimeSlotHistEbo extends CustWorkTimeSlotHistCoreEbo
{
}
