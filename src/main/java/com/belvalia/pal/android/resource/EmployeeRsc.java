/*
 * Subclass that only passes the context to EmployeeCoreRsc.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class EmployeeRsc
		extends
			EmployeeCoreRsc {
	public EmployeeRsc(final Context context) {
		super(context);
	}
}
