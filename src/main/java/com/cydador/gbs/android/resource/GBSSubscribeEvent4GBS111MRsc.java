package com.cydador.gbs.android.resource;

import android.content.Context;

/**
 * Inherits all GBS111M subscribe-event calls from its core class unchanged; its constructor only
 * forwards the Context.
 */
public class GBSSubscribeEvent4GBS111MRsc extends GBSSubscribeEvent4GBS111MCoreRsc {

	public GBSSubscribeEvent4GBS111MRsc(Context context) {
		super(context);
	}
	
}
