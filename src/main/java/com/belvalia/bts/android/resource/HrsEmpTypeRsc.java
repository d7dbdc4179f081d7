/*
 * Concrete employee-type resource that inherits the calls of HrsEmpTypeCoreRsc unchanged.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class HrsEmpTypeRsc extends HrsEmpTypeCoreRsc {
	public HrsEmpTypeRsc(Context context) {
		super(context);
	}
}
