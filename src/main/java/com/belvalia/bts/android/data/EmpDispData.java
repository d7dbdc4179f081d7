package com.belvalia.bts.android.data;

/**
 * Concrete, empty subclass that lets the abstract employee display fields be instantiated.
 */
public class EmpDispData extends EmpDispCoreData {
}
