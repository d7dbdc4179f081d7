/*
 * Subclass that only passes the context to EmployeeExtCoreRsc.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class EmployeeExtRsc
		extends
			EmployeeExtCoreRsc {
	public EmployeeExtRsc(final Context context) {
		super(context);
	}
}
