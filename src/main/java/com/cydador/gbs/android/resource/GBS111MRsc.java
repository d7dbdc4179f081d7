/*
 * Concrete resource adding nothing to its core class; the constructor forwards the context.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class GBS111MRsc extends GBS111MCoreRsc{

	public GBS111MRsc(Context context) {
		super(context);
	}
}
