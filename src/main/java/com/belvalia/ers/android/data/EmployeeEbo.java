/*
 * Concrete employee entity that adds nothing to the inherited fields and behavior.
 */
package com.belvalia.ers.android.data;

public class EmployeeEbo extends EmployeeCoreEbo {
}
