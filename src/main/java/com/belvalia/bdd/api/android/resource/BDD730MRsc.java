package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Empty subclass over BDD730MCoreRsc, so extra calls can be added here without editing the core
 * class.
 */
public class BDD730MRsc extends BDD730MCoreRsc {

	public BDD730MRsc(Context context) {
		super(context);
	}

}
