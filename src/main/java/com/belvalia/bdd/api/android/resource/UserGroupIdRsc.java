/*
 * Subclass of UserGroupIdCoreRsc that only forwards the context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class UserGroupIdRsc extends UserGroupIdCoreRsc {

	public UserGroupIdRsc(Context context) {
		super(context);
	}
}
