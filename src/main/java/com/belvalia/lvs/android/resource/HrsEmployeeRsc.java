/*
 * Concrete employee resource that only passes its context up.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class HrsEmployeeRsc extends HrsEmployeeCoreRsc {
	public HrsEmployeeRsc(Context contextIn) {
		super(contextIn);
	}
}
