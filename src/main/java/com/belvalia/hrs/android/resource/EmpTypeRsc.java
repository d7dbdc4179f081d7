package com.belvalia.hrs.android.resource;

import android.content.Context;

/**
 * Provides access to EmpTypeEbo. It inherits all the useful APIs from its parent, adding new or specific APIs here.
 */
public class EmpTypeRsc extends EmpTypeCoreRsc {
	/**
	 * Only forwards the context; every API comes from the parent class.
	 */
	public EmpTypeRsc(Context context) {
		super(context);
	}
}
