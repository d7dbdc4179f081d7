/*
 * Concrete employee entity that adds nothing to EmployeeCoreEbo.
 */
package com.belvalia.rfa.android.data;

public class EmployeeEbo extends EmployeeCoreEbo {
}
