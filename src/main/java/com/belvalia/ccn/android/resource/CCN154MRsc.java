/*
 * Adds nothing to CCN154MCoreRsc and only forwards the Context to it.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN154MRsc extends CCN154MCoreRsc {
	public CCN154MRsc(Context context) {
		super(context);
	}
}
