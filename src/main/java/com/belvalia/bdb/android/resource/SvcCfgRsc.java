/*
 * Adds nothing to its parent and only forwards the context to the parent constructor.
 */
package com.belvalia.bdb.android.resource;

import android.content.Context;

public class SvcCfgRsc extends SvcCfgCoreRsc {

	public SvcCfgRsc(Context context) {
		super(context);
	}

}
