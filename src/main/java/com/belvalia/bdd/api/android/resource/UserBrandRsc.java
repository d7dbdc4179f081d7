/*
 * Concrete user-brand resource; inherits every operation from UserBrandCoreRsc unchanged.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class UserBrandRsc extends UserBrandCoreRsc {

	public UserBrandRsc(Context context) {
		super(context);
	}

}
