/*
 * Instantiable employee payroll item; all fields come from SimpleEmpPayrollItemCoreData.
 */
package com.belvalia.pal.android.data;

public class SimpleEmpPayrollItemData extends SimpleEmpPayrollItemCoreData {

	public SimpleEmpPayrollItemData() {
	}
}
