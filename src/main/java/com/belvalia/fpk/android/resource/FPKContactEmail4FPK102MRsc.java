/*
 * Instantiable resource that inherits the FPK102M email-grid members unchanged.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class FPKContactEmail4FPK102MRsc extends FPKContactEmail4FPK102MCoreRsc {

	public FPKContactEmail4FPK102MRsc(Context context) {
		super(context);
	}
}
