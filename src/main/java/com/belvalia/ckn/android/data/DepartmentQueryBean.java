/*
 * Concrete department query bean with no members of its own; every field and its construction come
 * from DepartmentCoreQueryBean.
 */
package com.belvalia.ckn.android.data;

public class DepartmentQueryBean extends DepartmentCoreQueryBean {
	// Fields --------------------------------------------------------------------------------------------------------
	
	// Constructors --------------------------------------------------------------------------------------------------
	
	// Methods -------------------------------------------------------------------------------------------------------
}
