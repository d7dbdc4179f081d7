/*
 * Instantiable FPK121M resource that inherits every call from FPK121MCoreRsc unchanged.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class FPK121MRsc extends FPK121MCoreRsc {

	public FPK121MRsc(Context context) {
		super(context);
	}
}
