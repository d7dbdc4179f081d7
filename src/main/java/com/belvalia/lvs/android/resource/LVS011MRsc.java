/*
 * Concrete LVS011M resource that only passes its context up.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS011MRsc extends LVS011MCoreRsc {
	public LVS011MRsc(Context contextIn) {
		super(contextIn);
	}
}
