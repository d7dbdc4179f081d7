/*
 * Adds nothing to CCN101MCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

@SuppressWarnings("unchecked")
public class CCN101MRsc extends CCN101MCoreRsc {
	public CCN101MRsc(Context context) {
		super(context);
	}
}
