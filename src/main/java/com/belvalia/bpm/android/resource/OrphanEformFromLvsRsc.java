/*
 * Adds nothing to OrphanEformFromLvsCoreRsc; it only passes the context up.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

public class OrphanEformFromLvsRsc extends OrphanEformFromLvsCoreRsc {
	public OrphanEformFromLvsRsc(Context context) {
		super(context);
	}
}
