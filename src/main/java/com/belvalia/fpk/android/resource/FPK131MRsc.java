/*
 * Instantiable FPK131M resource that inherits every call from FPK131MCoreRsc unchanged.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class FPK131MRsc extends FPK131MCoreRsc {

	public FPK131MRsc(Context context) {
		super(context);
	}
}
