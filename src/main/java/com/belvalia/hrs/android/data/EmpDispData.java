/*
 * Concrete subclass adding nothing to the abstract display data base.
 */
package com.belvalia.hrs.android.data;

public class EmpDispData extends EmpDispCoreData {
}
