/*
 * Concrete subclass of BDD702MCoreRsc that only forwards the Android context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD702MRsc extends BDD702MCoreRsc {

	public BDD702MRsc(Context context) {
		super(context);
	}

}
