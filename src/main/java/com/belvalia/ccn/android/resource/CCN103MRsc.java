package com.belvalia.ccn.android.resource;

import android.content.Context;

/**
 * Empty subclass of the core resource; it adds nothing beyond CCN103MCoreRsc and only passes the
 * context through.
 */
public class CCN103MRsc extends com.belvalia.ccn.android.resource.CCN103MCoreRsc {
	public CCN103MRsc(Context context) {
		super(context);
	}

}
