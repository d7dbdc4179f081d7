package com.cydador.gbs.android.resource;

import android.content.Context;

/**
 * Inherits all GBS252M event-item calls from its core class unchanged; its constructor only passes
 * the Context up.
 */
public class GBSEventItem4GBS252MRsc extends GBSEventItem4GBS252MCoreRsc {

	public GBSEventItem4GBS252MRsc(Context context) {
		super(context);
	}
	
}
