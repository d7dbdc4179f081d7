package com.belvalia.hrs.android.resource;

import android.content.Context;

/**
 * Provides access to EmpTypeChgRecEbo. It inherits all the useful APIs from its parent, adding new or specific APIs here.
 */
public class EmpTypeChgRecRsc extends EmpTypeChgRecCoreRsc {
	/**
	 * Only forwards the context; every API comes from the parent class.
	 */
	public EmpTypeChgRecRsc(Context context) {
		super(context);
	}
}
