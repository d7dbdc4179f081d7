/*
 * Instantiable resource that inherits the FPK102M phone-grid members unchanged.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class FPKContactPhone4FPK102MRsc extends FPKContactPhone4FPK102MCoreRsc {

	public FPKContactPhone4FPK102MRsc(Context context) {
		super(context);
	}
}
