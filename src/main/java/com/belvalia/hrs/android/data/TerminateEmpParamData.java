/*
 * Instantiable TerminateEmpParamCoreData with only the no-argument constructor, not the parent's
 * copy constructor.
 */
package com.belvalia.hrs.android.data;

public class TerminateEmpParamData extends TerminateEmpParamCoreData {
	
	public TerminateEmpParamData() {
		super();
	}
	
}
