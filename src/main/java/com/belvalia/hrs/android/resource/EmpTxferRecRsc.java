package com.belvalia.hrs.android.resource;

import android.content.Context;

/**
 * Provides access to EmpTxferRecEbo. It inherits all the useful APIs from its parent, adding new or specific APIs here.
 */
public class EmpTxferRecRsc extends EmpTxferRecCoreRsc {
	/**
	 * Only forwards the context; every API comes from the parent class.
	 */
	public EmpTxferRecRsc(Context context) {
		super(context);
	}
}
