package com.belvalia.hrs.android.resource;

import android.content.Context;

/**
 * Provides access to EmpTerminateRecEbo. It inherits all the useful APIs from its parent, adding new or specific APIs here.
 */
public class EmpTerminateRecRsc extends EmpTerminateRecCoreRsc {
	/**
	 * Only forwards the context; every API comes from the parent class.
	 */
	public EmpTerminateRecRsc(Context context) {
		super(context);
	}
}
