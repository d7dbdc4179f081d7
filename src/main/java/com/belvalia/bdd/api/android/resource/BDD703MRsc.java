/*
 * Concrete subclass of BDD703MCoreRsc that only forwards the Android context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD703MRsc extends BDD703MCoreRsc {

	public BDD703MRsc(Context context) {
		super(context);
	}

}
