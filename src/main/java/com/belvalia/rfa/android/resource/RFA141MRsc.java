/*
 * Concrete RFA141M resource that adds nothing to the inherited calls.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

public class RFA141MRsc extends RFA141MCoreRsc {

	public RFA141MRsc(Context context) {
		super(context);
	}
}
