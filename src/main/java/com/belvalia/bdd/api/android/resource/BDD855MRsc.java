/*
 * Concrete BDD855M resource; its only code is a constructor delegating to BDD855MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD855MRsc extends BDD855MCoreRsc {
	public BDD855MRsc(Context context) {
		super(context);
	}
}
