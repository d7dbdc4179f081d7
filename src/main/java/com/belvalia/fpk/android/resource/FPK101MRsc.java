/*
 * Instantiable FPK101M resource that inherits every call from FPK101MCoreRsc unchanged.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class FPK101MRsc extends FPK101MCoreRsc {

	public FPK101MRsc(Context context) {
		super(context);
	}
}
