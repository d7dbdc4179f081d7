/*
 * Concrete BDD856M resource with only a constructor that passes the Context upward.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD856MRsc extends BDD856MCoreRsc {
	public BDD856MRsc(Context context) {
		super(context);
	}
}
