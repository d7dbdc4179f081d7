/*
 * Subclass of UserStatCoreRsc that only forwards the context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class UserStatRsc extends UserStatCoreRsc {

	public UserStatRsc(Context context) {
		super(context);
	}
}
