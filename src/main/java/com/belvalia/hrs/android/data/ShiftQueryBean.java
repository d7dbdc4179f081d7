/*
 * Concrete Shift query bean; every criterion comes from ShiftCoreQueryBean unchanged.
 */
package com.belvalia.hrs.android.data;

public class ShiftQueryBean extends ShiftCoreQueryBean {

}
