/*
 * Adds nothing to SvcCfgCoreRsc, whose pkToPath always yields an empty path.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class SvcCfgRsc extends SvcCfgCoreRsc {
	public SvcCfgRsc(Context context) {
		super(context);
	}
}
