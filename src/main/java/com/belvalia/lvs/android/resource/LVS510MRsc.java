/*
 * Adds nothing to the core class; it only forwards the Context.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS510MRsc extends LVS510MCoreRsc {

	public LVS510MRsc(Context context) {
		super(context);
	}
}
