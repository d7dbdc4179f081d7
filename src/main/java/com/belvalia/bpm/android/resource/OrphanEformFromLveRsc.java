/*
 * Adds nothing to OrphanEformFromLveCoreRsc; it only passes the context up.
 */
package com.belvalia.bpm.android.resource;

import android.content.Context;

public class OrphanEformFromLveRsc extends OrphanEformFromLveCoreRsc {
	public OrphanEformFromLveRsc(Context context) {
		super(context);
	}
}
