/*
 * Extends BrandCoreRsc unchanged, passing the Context straight through.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BrandRsc extends BrandCoreRsc {

	public BrandRsc(Context context) {
		super(context);
	}

}
