/*
 * Subclass of WallActivityCoreRsc that only forwards the context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class WallActivityRsc extends WallActivityCoreRsc {

	public WallActivityRsc(Context context) {
		super(context);
	}
}
