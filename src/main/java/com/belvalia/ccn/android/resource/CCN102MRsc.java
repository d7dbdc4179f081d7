/*
 * Adds nothing to CCN102MCoreRsc; constructing it only forwards the Context.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

/**
 * Resource for CCN102M
 */
public class CCN102MRsc extends CCN102MCoreRsc {
	public CCN102MRsc(Context context) {
		super(context);
	}
}
