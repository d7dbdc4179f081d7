package com.cydador.gbs.android.resource;

import android.content.Context;

/**
 * Inherits all GBS402M event-item calls from its core class unchanged; its constructor only passes
 * the Context up.
 */
public class GBSEventItem4GBS402MRsc extends GBSEventItem4GBS402MCoreRsc {

	public GBSEventItem4GBS402MRsc(Context context) {
		super(context);
	}
	
}
