/*
 * Concrete Employee record that adds nothing to EmployeeCoreEbo, so it can be instantiated with
 * every field and toString inherited.
 */
package com.belvalia.ckn.android.data;

public class EmployeeEbo extends EmployeeCoreEbo {
	// Fields --------------------------------------------------------------------------------------------------------

	// Constructors --------------------------------------------------------------------------------------------------
	public EmployeeEbo() {
		super();
	}
	
	// Methods -------------------------------------------------------------------------------------------------------
}
