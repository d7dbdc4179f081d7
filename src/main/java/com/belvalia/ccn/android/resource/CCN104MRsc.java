/*
 * Adds nothing to CCN104MCoreRsc beyond a constructor that passes the Context up.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN104MRsc extends com.belvalia.ccn.android.resource.CCN104MCoreRsc {
	public CCN104MRsc(Context context) {
		super(context);
	}

}
