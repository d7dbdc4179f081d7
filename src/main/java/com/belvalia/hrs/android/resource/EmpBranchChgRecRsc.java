/*
 * Empty subclass; its constructor forwards the context to EmpBranchChgRecCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpBranchChgRecRsc extends EmpBranchChgRecCoreRsc {
	public EmpBranchChgRecRsc(Context context) {
		super(context);
	}
}
