/*
 * Concrete department resource that only forwards the Context to DepartmentCoreRsc.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

public class DepartmentRsc extends DepartmentCoreRsc {

	public DepartmentRsc(Context context) {
		super(context);
	}

}
