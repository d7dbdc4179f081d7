/*
 * Concrete RFA143M resource that adds nothing to the inherited calls.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

public class RFA143MRsc extends RFA143MCoreRsc {

	public RFA143MRsc(Context context) {
		super(context);
	}
}
