/*
 * Adds nothing to CCNHrsEmployee4CCN124MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCNHrsEmployee4CCN124MRsc extends CCNHrsEmployee4CCN124MCoreRsc {
	public CCNHrsEmployee4CCN124MRsc(Context context) {
		super(context);
	}
}
