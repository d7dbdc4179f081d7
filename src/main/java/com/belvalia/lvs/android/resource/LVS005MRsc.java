/*
 * Concrete LVS005M resource that only passes its context up.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS005MRsc extends LVS005MCoreRsc {
	public LVS005MRsc(Context contextIn) {
		super(contextIn);
	}
}
