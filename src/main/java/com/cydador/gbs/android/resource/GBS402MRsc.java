/*
 * Concrete resource adding nothing to its core class; the constructor forwards the context.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class GBS402MRsc extends GBS402MCoreRsc{

	public GBS402MRsc(Context context) {
		super(context);
	}

}
