/*
 * Concrete resource class that adds nothing to WifiCfgCoreRsc's calls.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class WifiCfgRsc extends WifiCfgCoreRsc {
	public WifiCfgRsc(Context context) {
		super(context);
	}
}
