/*
 * Extends BrandL10NCoreRsc unchanged, passing the Context straight through.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BrandL10NRsc extends BrandL10NCoreRsc {

	public BrandL10NRsc(Context context) {
		super(context);
	}

}
