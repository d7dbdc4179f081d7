/*
 * Concrete department entity that adds nothing to DepartmentCoreEbo.
 */
package com.belvalia.rfa.android.data;

public class DepartmentEbo extends DepartmentCoreEbo {
}
