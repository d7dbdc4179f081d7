/*
 * Concrete department record that adds nothing to DepartmentCoreEbo.
 */
package com.belvalia.ckn.android.data;

public class DepartmentEbo extends DepartmentCoreEbo {
}
