/*
 * Instantiable resource that inherits both FPK101M phone-grid calls unchanged.
 */
package com.belvalia.fpk.android.resource;

import android.content.Context;

public class FPKContactPhone4FPK101MRsc extends FPKContactPhone4FPK101MCoreRsc {

	public FPKContactPhone4FPK101MRsc(Context context) {
		super(context);
	}
}
