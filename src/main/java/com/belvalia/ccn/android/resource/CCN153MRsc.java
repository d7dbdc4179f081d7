/*
 * Adds nothing to CCN153MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN153MRsc extends CCN153MCoreRsc {
	public CCN153MRsc(Context context) {
		super(context);
	}
}
