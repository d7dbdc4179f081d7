/*
 * Concrete resource adding nothing to its core class; the constructor forwards the context.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class GBS401MRsc extends GBS401MCoreRsc{

	public GBS401MRsc(Context context) {
		super(context);
	}
}
