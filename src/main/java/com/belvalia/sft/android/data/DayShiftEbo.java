/*
 * A concrete day shift record that adds nothing to DayShiftCoreEbo.
 */
package com.belvalia.sft.android.data;

public class DayShiftEbo extends DayShiftCoreEbo {

}
