/*
 * Adds nothing to CCNHrsEmployee4CCN144MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCNHrsEmployee4CCN144MRsc extends CCNHrsEmployee4CCN144MCoreRsc {
	public CCNHrsEmployee4CCN144MRsc(Context context) {
		super(context);
	}
}
