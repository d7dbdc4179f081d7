/*
 * Concrete department resource that uses the calls of HrsDepartmentCoreRsc unchanged.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class HrsDepartmentRsc extends HrsDepartmentCoreRsc {
	public HrsDepartmentRsc(Context context) {
		super(context);
	}
}
