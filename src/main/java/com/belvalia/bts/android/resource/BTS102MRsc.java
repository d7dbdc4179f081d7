/*
 * Concrete BTS102M resource that adds nothing to the calls it inherits from BTS102MCoreRsc.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class BTS102MRsc extends BTS102MCoreRsc {
	public BTS102MRsc(Context context) {
		super(context);
	}
}
