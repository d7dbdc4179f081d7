/*
 * Adds nothing to WallActivityCoreRsc; the constructor only forwards the context.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class WallActivityRsc extends WallActivityCoreRsc {

	public WallActivityRsc(Context context) {
		super(context);
	}
}
