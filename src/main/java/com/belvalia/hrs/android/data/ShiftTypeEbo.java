/*
 * Concrete ShiftType record; every field and toString() come from ShiftTypeCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class ShiftTypeEbo extends ShiftTypeCoreEbo
{
}
