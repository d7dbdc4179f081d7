/*
 * Concrete employee query bean with no members of its own; its implicit public constructor makes
 * the abstract parent usable with an empty orderBy and ascending order.
 */
package com.belvalia.ckn.android.data;

public class EmployeeQueryBean extends EmployeeCoreQueryBean {
	// Fields --------------------------------------------------------------------------------------------------------
	
	// Constructors --------------------------------------------------------------------------------------------------
	
	// Methods -------------------------------------------------------------------------------------------------------
}
