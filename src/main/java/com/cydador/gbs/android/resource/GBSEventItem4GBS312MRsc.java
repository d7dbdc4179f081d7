package com.cydador.gbs.android.resource;

import android.content.Context;

/**
 * Inherits all GBS312M event-item calls from its core class unchanged; its constructor only passes
 * the Context up.
 */
public class GBSEventItem4GBS312MRsc extends GBSEventItem4GBS312MCoreRsc {

	public GBSEventItem4GBS312MRsc(Context context) {
		super(context);
	}
	
}
