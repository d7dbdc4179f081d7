/*
 * Adds nothing to OrphanEformFromOtsCoreRsc; it only passes the context up.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

public class OrphanEformFromOtsRsc extends OrphanEformFromOtsCoreRsc {
	public OrphanEformFromOtsRsc(Context context) {
		super(context);
	}
}
