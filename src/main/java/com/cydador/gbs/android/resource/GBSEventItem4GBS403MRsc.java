package com.cydador.gbs.android.resource;

import android.content.Context;

/**
 * Inherits all GBS403M event-item calls from its core class unchanged; its constructor only passes
 * the Context up.
 */
public class GBSEventItem4GBS403MRsc extends GBSEventItem4GBS403MCoreRsc {

	public GBSEventItem4GBS403MRsc(Context context) {
		super(context);
	}
	
}
