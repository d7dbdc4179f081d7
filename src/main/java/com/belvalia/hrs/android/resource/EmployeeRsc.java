package com.belvalia.hrs.android.resource;

import android.content.Context;

/**
 * Provides access to EmployeeEbo. It inherits all the useful APIs from its parent, adding new or specific APIs here.
 */
public class EmployeeRsc extends EmployeeCoreRsc {
	/**
	 * Only forwards the context; every API comes from the parent class.
	 */
	public EmployeeRsc(Context context) {
		super(context);
	}
}
