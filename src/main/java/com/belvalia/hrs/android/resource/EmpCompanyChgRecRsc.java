/*
 * Empty subclass; its constructor forwards the context to EmpCompanyChgRecCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpCompanyChgRecRsc extends EmpCompanyChgRecCoreRsc {
	public EmpCompanyChgRecRsc(Context context) {
		super(context);
	}
}
