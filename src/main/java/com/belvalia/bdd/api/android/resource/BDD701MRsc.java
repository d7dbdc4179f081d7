/*
 * Concrete subclass of BDD701MCoreRsc that only forwards the Android context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD701MRsc extends BDD701MCoreRsc {

	public BDD701MRsc(Context context) {
		super(context);
	}

}
