/*
 * Adds no members of its own; all state comes from DayShiftCoreQueryBean.
 */
package com.belvalia.sft.android.data;

public class DayShiftQueryBean extends DayShiftCoreQueryBean {
}
