/*
 * Concrete LVS012M resource that only passes its context up.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS012MRsc extends LVS012MCoreRsc {
	public LVS012MRsc(Context contextIn) {
		super(contextIn);
	}
}
