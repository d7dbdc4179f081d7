package com.cydador.gbs.android.resource;

import android.content.Context;

/**
 * Inherits all GBS111M join-event calls from its core class unchanged; its constructor only passes
 * the Context up.
 */
public class GBSJoinEvent4GBS111MRsc extends GBSJoinEvent4GBS111MCoreRsc {

	public GBSJoinEvent4GBS111MRsc(Context context) {
		super(context);
	}
	
}
