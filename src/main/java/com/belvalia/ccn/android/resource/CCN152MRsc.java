/*
 * Adds nothing to CCN152MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN152MRsc extends CCN152MCoreRsc {
	public CCN152MRsc(Context context) {
		super(context);
	}
}
