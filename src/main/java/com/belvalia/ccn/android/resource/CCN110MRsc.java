/*
 * Adds only a constructor that passes the Context to CCN110MCoreRsc.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN110MRsc extends com.belvalia.ccn.android.resource.CCN110MCoreRsc {
	public CCN110MRsc(Context context) {
		super(context);
	}

}
