/*
 * Inherits every GBS403M call from GBS403MCoreRsc unchanged; its constructor only forwards the
 * Context.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class GBS403MRsc extends GBS403MCoreRsc {

	public GBS403MRsc(Context context) {
		super(context);
	}
	
}
