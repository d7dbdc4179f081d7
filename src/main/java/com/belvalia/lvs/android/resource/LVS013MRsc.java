/*
 * Concrete LVS013M resource that only passes its context up.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS013MRsc extends LVS013MCoreRsc {
	public LVS013MRsc(Context contextIn) {
		super(contextIn);
	}
}
