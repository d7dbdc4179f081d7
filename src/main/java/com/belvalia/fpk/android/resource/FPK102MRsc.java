/*
 * Instantiable FPK102M resource that inherits every call from FPK102MCoreRsc unchanged.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class FPK102MRsc extends FPK102MCoreRsc {

	public FPK102MRsc(Context context) {
		super(context);
	}
}
