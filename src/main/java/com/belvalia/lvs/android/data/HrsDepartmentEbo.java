/*
 * Concrete department entity that adds nothing to the inherited core fields.
 */
package com.belvalia.lvs.android.data;

public class HrsDepartmentEbo extends HrsDepartmentCoreEbo {
}
