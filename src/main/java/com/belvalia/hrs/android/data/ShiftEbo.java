/*
 * Concrete Shift record; all fields and toString() come from ShiftCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class ShiftEbo extends ShiftCoreEbo
{

}
