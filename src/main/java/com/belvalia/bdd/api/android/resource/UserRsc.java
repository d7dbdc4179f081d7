/*
 * Subclass of UserCoreRsc that only forwards the context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class UserRsc extends UserCoreRsc {

	public UserRsc(Context context) {
		super(context);
	}
}
