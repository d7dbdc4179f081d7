package com.belvalia.bts.android.data;

/**
 * Concrete, empty subclass that makes the abstract department entity fields instantiable.
 */
public class HrsDepartmentEbo extends HrsDepartmentCoreEbo {
}
