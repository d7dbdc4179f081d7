/*
 * Concrete ShiftTypeCoreQueryBean with no extra members; ShiftTypeMbrCoreQueryBean nests it as
 * shiftTypeSqb.
 */
package com.belvalia.hrs.android.data;

public class ShiftTypeQueryBean extends ShiftTypeCoreQueryBean {

}
