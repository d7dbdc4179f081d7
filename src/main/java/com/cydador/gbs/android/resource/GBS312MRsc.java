package com.cydador.gbs.android.resource;

import android.content.Context;

/**
 * Extension point over the GBS312M core resource.
 */
public class GBS312MRsc extends GBS312MCoreRsc{

	public GBS312MRsc(Context context) {
		super(context);
	}

}
