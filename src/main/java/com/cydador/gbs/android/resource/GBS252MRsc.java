/*
 * Concrete resource adding nothing to its core class; the constructor forwards the context.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class GBS252MRsc extends GBS252MCoreRsc{

	public GBS252MRsc(Context context) {
		super(context);
	}
}
