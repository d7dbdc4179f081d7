/*
 * Instantiable FPK111M resource that inherits every call from FPK111MCoreRsc unchanged.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class FPK111MRsc extends FPK111MCoreRsc {

	public FPK111MRsc(Context context) {
		super(context);
	}
}
