/*
 * Concrete leave-type code entity; all fields and toString come from LvsLeaveTypeCodeCoreEbo.
 */
package com.belvalia.pal.android.data;

public class LvsLeaveTypeCodeEbo extends LvsLeaveTypeCodeCoreEbo {
}
