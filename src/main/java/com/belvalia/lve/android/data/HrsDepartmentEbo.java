/*
 * Concrete department entity; declares no members of its own beyond HrsDepartmentCoreEbo.
 */
package com.belvalia.lve.android.data;

public class HrsDepartmentEbo extends HrsDepartmentCoreEbo {
}
