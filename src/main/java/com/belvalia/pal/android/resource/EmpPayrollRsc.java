/*
 * Subclass that only forwards the context to EmpPayrollCoreRsc's constructor.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class EmpPayrollRsc
		extends
			EmpPayrollCoreRsc {
	public EmpPayrollRsc(final Context context) {
		super(context);
	}
}
