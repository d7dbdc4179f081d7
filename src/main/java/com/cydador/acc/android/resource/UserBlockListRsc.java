/*
 * Adds nothing to UserBlockListCoreRsc and only forwards the context.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class UserBlockListRsc extends UserBlockListCoreRsc {
	public UserBlockListRsc(Context context) {
		super(context);
	}
}
