/*
 * Instantiable resource that inherits both FPK101M email-grid calls unchanged.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class FPKContactEmail4FPK101MRsc extends FPKContactEmail4FPK101MCoreRsc {

	public FPKContactEmail4FPK101MRsc(Context context) {
		super(context);
	}
}
