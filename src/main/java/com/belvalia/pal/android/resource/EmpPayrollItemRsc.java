/*
 * Subclass that only passes the context to EmpPayrollItemCoreRsc.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class EmpPayrollItemRsc
		extends
			EmpPayrollItemCoreRsc {
	public EmpPayrollItemRsc(final Context context) {
		super(context);
	}
}
