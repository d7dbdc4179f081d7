/*
 * Concrete SvcCfg client that only passes the Context to SvcCfgCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class SvcCfgRsc extends SvcCfgCoreRsc {
	public SvcCfgRsc(Context context) {
		super(context);
	}
}
