/*
 * Concrete BTS101M resource that inherits every call unchanged from BTS101MCoreRsc.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

public class BTS101MRsc extends BTS101MCoreRsc {
	public BTS101MRsc(Context context) {
		super(context);
	}
}
