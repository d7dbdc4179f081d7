/*
 * Concrete subclass that makes the abstract ShiftTypeMbrCoreQueryBean instantiable without adding
 * members.
 */
package com.belvalia.hrs.android.data;

public class ShiftTypeMbrQueryBean extends ShiftTypeMbrCoreQueryBean {

}
