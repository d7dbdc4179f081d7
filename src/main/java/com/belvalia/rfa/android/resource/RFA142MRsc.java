/*
 * Concrete RFA142M resource that adds nothing to the inherited calls.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

public class RFA142MRsc extends RFA142MCoreRsc {

	public RFA142MRsc(Context context) {
		super(context);
	}
}
