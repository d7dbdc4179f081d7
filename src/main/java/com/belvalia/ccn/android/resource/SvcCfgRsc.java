/*
 * Constructs SvcCfgCoreRsc with the given context, adding no behaviour of its own.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class SvcCfgRsc extends SvcCfgCoreRsc {

	public SvcCfgRsc(Context context) {
		super(context);
	}

}
